/*
 * Offers the entry points that inflate or attach to the grid guide layout and return its binding;
 * the layout exposes no id-bearing view fields. Each overload without a component argument fills
 * in DataBindingUtil's default component and forwards to a deprecated overload, which does the
 * work through ViewDataBinding.inflateInternal or bind.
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
 * References to the id-bearing views of layout_task_center_grid_guide.
 */
public abstract class LayoutTaskCenterGridGuideBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected LayoutTaskCenterGridGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTaskCenterGridGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterGridGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<LayoutTaskCenterGridGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_grid_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterGridGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterGridGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached from any container.
    return ViewDataBinding.<LayoutTaskCenterGridGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_grid_guide, null, false, component);
  }

  public static LayoutTaskCenterGridGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterGridGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which implementation to build for the view, and the
    // cast narrows the result to this type.
    return (LayoutTaskCenterGridGuideBinding)bind(component, view, R.layout.layout_task_center_grid_guide);
  }
}
