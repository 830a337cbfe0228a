/*
 * Entry points for layout_reward_v2 returning a LayoutRewardV2Binding. The inflate overloads build
 * the layout, with or without a parent, and the bind overloads wrap an existing view; every path
 * ends in ViewDataBinding with this layout's id, and those without a component argument pass
 * DataBindingUtil's default.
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
 * References to the id-bearing views of layout_reward_v2.
 */
public abstract class LayoutRewardV2Binding extends ViewDataBinding {
  /**
   * Exposes no view fields; the local field count goes straight to ViewDataBinding.
   */
  protected LayoutRewardV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRewardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardV2Binding>inflateInternal(inflater, R.layout.layout_reward_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<LayoutRewardV2Binding>inflateInternal(inflater, R.layout.layout_reward_v2, null, false, component);
  }

  public static LayoutRewardV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for this layout around the given view
    // before the cast.
    return (LayoutRewardV2Binding)bind(component, view, R.layout.layout_reward_v2);
  }
}
