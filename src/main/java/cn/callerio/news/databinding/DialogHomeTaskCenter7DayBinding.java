/*
 * Exposes the dialog_home_task_center_7_day layout through AndroidX data binding, with typed
 * fields for one ImageView and six TextViews. The Impl maps the inflated tree and passes those
 * views into the protected constructor, which stores each in a final field. The inflate overloads
 * create a new tree and bind wraps an existing one. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones that pass the layout id to
 * ViewDataBinding.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_home_task_center_7_day.
 */
public abstract class DialogHomeTaskCenter7DayBinding extends ViewDataBinding {
  /**
   * TextView with id btn_confirm, mapped from slot 7, the last id in the Impl's table.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the Impl's slot order, so the
   * Impl passes bindings[7] first for btnConfirm and bindings[2] last for tvTitle.
   */
  protected DialogHomeTaskCenter7DayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, ImageView ivDialogClose, TextView tvAmount, TextView tvDesc, TextView tvMoneyFlag, TextView tvPlus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivDialogClose = ivDialogClose;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvPlus = tvPlus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHomeTaskCenter7DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTaskCenter7DayBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeTaskCenter7DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTaskCenter7DayBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day, null, false, component);
  }

  public static DialogHomeTaskCenter7DayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeTaskCenter7DayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeTaskCenter7DayBinding)bind(component, view, R.layout.dialog_home_task_center_7_day);
  }
}
