/*
 * Typed entry points for layout_reward_upgrade with no view fields beyond the inherited root.
 * Inflation and binding both go through ViewDataBinding with R.layout.layout_reward_upgrade, so
 * the library returns the binding class matching that layout; the non-deprecated overloads just
 * insert DataBindingUtil.getDefaultComponent(). Callers needing a detached view use the overloads
 * without a parent.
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
 * References to the id-bearing views of layout_reward_upgrade.
 */
public abstract class LayoutRewardUpgradeBinding extends ViewDataBinding {
  protected LayoutRewardUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRewardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutRewardUpgradeBinding>inflateInternal(inflater, R.layout.layout_reward_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null here, so root-level layout parameters in the XML are not resolved against a
    // container.
    return ViewDataBinding.<LayoutRewardUpgradeBinding>inflateInternal(inflater, R.layout.layout_reward_upgrade, null, false, component);
  }

  public static LayoutRewardUpgradeBinding bind(@NonNull View view) {
    // Does not inflate; it expects a view built from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRewardUpgradeBinding)bind(component, view, R.layout.layout_reward_upgrade);
  }
}
