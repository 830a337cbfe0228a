/*
 * Supplies static inflate and bind entry points for layout_reward_view_for_egg and returns the
 * binding for it. The binding has no view fields, because the layout exposes no child ids. The
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. Those pass R.layout.layout_reward_view_for_egg to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind, and the result is cast to this type.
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
 * References to the id-bearing views of layout_reward_view_for_egg.
 */
public abstract class LayoutRewardViewForEggBinding extends ViewDataBinding {
  /**
   * The count is handed to the base class as is; the Impl here passes 0.
   */
  protected LayoutRewardViewForEggBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRewardViewForEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardViewForEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false with a non-null root only borrows its layout
    // parameters.
    return ViewDataBinding.<LayoutRewardViewForEggBinding>inflateInternal(inflater, R.layout.layout_reward_view_for_egg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardViewForEggBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardViewForEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached, with the root's layout attributes
    // ignored.
    return ViewDataBinding.<LayoutRewardViewForEggBinding>inflateInternal(inflater, R.layout.layout_reward_view_for_egg, null, false, component);
  }

  public static LayoutRewardViewForEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardViewForEggBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout; the cast relies on it.
    return (LayoutRewardViewForEggBinding)bind(component, view, R.layout.layout_reward_view_for_egg);
  }
}
