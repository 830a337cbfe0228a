/*
 * Entry points for a task_center_sign_success_red binding, created by inflating that layout or by
 * binding a view that was inflated from it. Component-free overloads use DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass
 * R.layout.task_center_sign_success_red to ViewDataBinding.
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
 * References to the id-bearing views of task_center_sign_success_red.
 */
public abstract class TaskCenterSignSuccessRedBinding extends ViewDataBinding {
  /**
   * Takes no view references; the layout has no id-bearing views to expose.
   */
  protected TaskCenterSignSuccessRedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TaskCenterSignSuccessRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterSignSuccessRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; with attachToRoot true the view is also added to it.
    return ViewDataBinding.<TaskCenterSignSuccessRedBinding>inflateInternal(inflater, R.layout.task_center_sign_success_red, root, attachToRoot, component);
  }

  @NonNull
  public static TaskCenterSignSuccessRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterSignSuccessRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view with no parent layout params.
    return ViewDataBinding.<TaskCenterSignSuccessRedBinding>inflateInternal(inflater, R.layout.task_center_sign_success_red, null, false, component);
  }

  public static TaskCenterSignSuccessRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCenterSignSuccessRedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must have been inflated from
    // task_center_sign_success_red.
    return (TaskCenterSignSuccessRedBinding)bind(component, view, R.layout.task_center_sign_success_red);
  }
}
