/*
 * Entry points for layout_reward_short_video that yield a LayoutRewardShortVideoBinding. Each
 * inflate overload builds the layout through ViewDataBinding.inflateInternal with this layout's
 * id, and each bind overload wraps an already inflated view; the library uses the id to choose the
 * concrete class. Overloads lacking a component argument supply DataBindingUtil's default and
 * delegate to the deprecated forms.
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
 * References to the id-bearing views of layout_reward_short_video.
 */
public abstract class LayoutRewardShortVideoBinding extends ViewDataBinding {
  /**
   * Only the root is known to this class; the count is forwarded unchanged.
   */
  protected LayoutRewardShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRewardShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardShortVideoBinding>inflateInternal(inflater, R.layout.layout_reward_short_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardShortVideoBinding>inflateInternal(inflater, R.layout.layout_reward_short_video, null, false, component);
  }

  public static LayoutRewardShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view before the cast.
    return (LayoutRewardShortVideoBinding)bind(component, view, R.layout.layout_reward_short_video);
  }
}
