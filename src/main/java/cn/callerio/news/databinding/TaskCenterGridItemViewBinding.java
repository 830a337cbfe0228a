/*
 * Supplies the ways to get a task_center_grid_item_view binding: inflate with or without a parent,
 * or bind to a view already inflated. The overloads without a component fill in DataBindingUtil's
 * default and call the deprecated ones, which pass R.layout.task_center_grid_item_view to
 * ViewDataBinding.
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
 * References to the id-bearing views of task_center_grid_item_view.
 */
public abstract class TaskCenterGridItemViewBinding extends ViewDataBinding {
  /**
   * No view parameters: the layout exposes no id-bearing views, so only the root and field count
   * reach the base class.
   */
  protected TaskCenterGridItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TaskCenterGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskCenterGridItemViewBinding>inflateInternal(inflater, R.layout.task_center_grid_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TaskCenterGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCenterGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<TaskCenterGridItemViewBinding>inflateInternal(inflater, R.layout.task_center_grid_item_view, null, false, component);
  }

  public static TaskCenterGridItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCenterGridItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind call is cast to this type, which holds only when the view
    // came from task_center_grid_item_view.
    return (TaskCenterGridItemViewBinding)bind(component, view, R.layout.task_center_grid_item_view);
  }
}
