/*
 * Exposes the dialog_home_task_center_7_day_bottom layout through AndroidX data binding, with
 * typed fields for one ImageView and three TextViews. The Impl maps the inflated tree and passes
 * those views into the protected constructor, which stores each in a final field. inflate builds a
 * fresh tree and bind wraps an existing one. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() before forwarding to deprecated versions that pass the
 * layout id to ViewDataBinding.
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
 * References to the id-bearing views of dialog_home_task_center_7_day_bottom.
 */
public abstract class DialogHomeTaskCenter7DayBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameters come in field-name order; the Impl supplies slots 1, 4, 3 and 2, so tv_confirm in
   * slot 4 lands in tvConfirm.
   */
  protected DialogHomeTaskCenter7DayBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDialogClose, TextView tvConfirm, TextView tvDialogDesc, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.tvConfirm = tvConfirm;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogHomeTaskCenter7DayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTaskCenter7DayBottomBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeTaskCenter7DayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root, for instance as a
    // dialog's content.
    return ViewDataBinding.<DialogHomeTaskCenter7DayBottomBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day_bottom, null, false, component);
  }

  public static DialogHomeTaskCenter7DayBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeTaskCenter7DayBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeTaskCenter7DayBottomBinding)bind(component, view, R.layout.dialog_home_task_center_7_day_bottom);
  }
}
