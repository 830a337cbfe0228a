/*
 * Provides static factories for the view_task_center_withdarw_hint layout and exposes no view
 * fields. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload in
 * ViewDataBinding.bind, with R.layout.view_task_center_withdarw_hint. The overloads without a
 * component pass DataBindingUtil's default.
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
 * References to the id-bearing views of view_task_center_withdarw_hint.
 */
public abstract class ViewTaskCenterWithdarwHintBinding extends ViewDataBinding {
  /**
   * Nothing beyond base state is set, because the class exposes no views.
   */
  protected ViewTaskCenterWithdarwHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewTaskCenterWithdarwHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTaskCenterWithdarwHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes layout parameters and the returned view stays
    // detached; true adds it to root.
    return ViewDataBinding.<ViewTaskCenterWithdarwHintBinding>inflateInternal(inflater, R.layout.view_task_center_withdarw_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTaskCenterWithdarwHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTaskCenterWithdarwHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root to a container.
    return ViewDataBinding.<ViewTaskCenterWithdarwHintBinding>inflateInternal(inflater, R.layout.view_task_center_withdarw_hint, null, false, component);
  }

  public static ViewTaskCenterWithdarwHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTaskCenterWithdarwHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the library's result to this type.
    return (ViewTaskCenterWithdarwHintBinding)bind(component, view, R.layout.view_task_center_withdarw_hint);
  }
}
