/*
 * Gives typed access to the view_browse_profitable_guide layout through static factories only; it
 * exposes no view fields. Every overload delegates to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_browse_profitable_guide. The overloads without a
 * component pass DataBindingUtil's default one.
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
 * References to the id-bearing views of view_browse_profitable_guide.
 */
public abstract class ViewBrowseProfitableGuideBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the class exposes no views; only base state is set up.
   */
  protected ViewBrowseProfitableGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewBrowseProfitableGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBrowseProfitableGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout parameters
    // and leaves attaching to the caller.
    return ViewDataBinding.<ViewBrowseProfitableGuideBinding>inflateInternal(inflater, R.layout.view_browse_profitable_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBrowseProfitableGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBrowseProfitableGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller receives a detached root to add elsewhere.
    return ViewDataBinding.<ViewBrowseProfitableGuideBinding>inflateInternal(inflater, R.layout.view_browse_profitable_guide, null, false, component);
  }

  public static ViewBrowseProfitableGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBrowseProfitableGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the existing hierarchy instead of inflating, and casts the result to this class.
    return (ViewBrowseProfitableGuideBinding)bind(component, view, R.layout.view_browse_profitable_guide);
  }
}
