/*
 * Binding type for the dialog_home_task_center_7_day_unlock layout; it carries no view fields, so
 * callers reach the layout only through its root. Two inflate overloads take a parent and attach
 * flag, and two do not. The bind overloads wrap an existing view instead. Each one ends in a call
 * to the data binding library with this layout's resource id, and any overload missing a component
 * argument uses DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_home_task_center_7_day_unlock.
 */
public abstract class DialogHomeTaskCenter7DayUnlockBinding extends ViewDataBinding {
  /**
   * The base constructor records the root and local field count; there is nothing else to store.
   */
  protected DialogHomeTaskCenter7DayUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogHomeTaskCenter7DayUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload with an explicit component so that both share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTaskCenter7DayUnlockBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeTaskCenter7DayUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTaskCenter7DayUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<DialogHomeTaskCenter7DayUnlockBinding>inflateInternal(inflater, R.layout.dialog_home_task_center_7_day_unlock, null, false, component);
  }

  public static DialogHomeTaskCenter7DayUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeTaskCenter7DayUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to bind the view against this layout's id and casts the returned binding to
    // this type.
    return (DialogHomeTaskCenter7DayUnlockBinding)bind(component, view, R.layout.dialog_home_task_center_7_day_unlock);
  }
}
