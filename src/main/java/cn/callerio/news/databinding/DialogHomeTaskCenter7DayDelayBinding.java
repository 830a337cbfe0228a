/*
 * Gives typed access to the four id-bearing views of the dialog_home_task_center_7_day_delay
 * layout: a confirm text, a close image, a description and a title. The static inflate overloads
 * build a new view tree from that layout, and the bind overloads wrap a view that is already
 * inflated. Both routes end in the data binding library, which creates the concrete subclass and
 * passes the looked-up views to the protected constructor. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_home_task_center_7_day_delay.
 */
public abstract class DialogHomeTaskCenter7DayDelayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view in a final field after the base class records the root. Callers pass views
   * that are already found, so the fields never change after construction.
   */
  protected DialogHomeTaskCenter7DayDelayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, ImageView ivDialogClose, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivDialogClose = ivDialogClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHomeTaskCenter7DayDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTaskCenter7DayDelayBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day_delay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeTaskCenter7DayDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is not added to
    // any view group.
    return ViewDataBinding.<DialogHomeTaskCenter7DayDelayBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day_delay, null, false, component);
  }

  public static DialogHomeTaskCenter7DayDelayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeTaskCenter7DayDelayBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the existing view and this layout's id to the library, then narrows the result to this
    // type.
    return (DialogHomeTaskCenter7DayDelayBinding)bind(component, view, R.layout.dialog_home_task_center_7_day_delay);
  }
}
