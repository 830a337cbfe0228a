/*
 * Offers static factories for the view_short_video_reward_toast layout and exposes no view fields.
 * Both inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.view_short_video_reward_toast, and both bind overloads end in ViewDataBinding.bind with
 * that layout id. Overloads that omit the component use DataBindingUtil's default.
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
 * References to the id-bearing views of view_short_video_reward_toast.
 */
public abstract class ViewShortVideoRewardToastBinding extends ViewDataBinding {
  /**
   * No view parameters, since the layout contributes no fields; only base state is initialised.
   */
  protected ViewShortVideoRewardToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewShortVideoRewardToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShortVideoRewardToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout parameters and the returned root
    // stays detached.
    return ViewDataBinding.<ViewShortVideoRewardToastBinding>inflateInternal(inflater, R.layout.view_short_video_reward_toast, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShortVideoRewardToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShortVideoRewardToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_* attributes produce no LayoutParams; the caller must
    // attach the view.
    return ViewDataBinding.<ViewShortVideoRewardToastBinding>inflateInternal(inflater, R.layout.view_short_video_reward_toast, null, false, component);
  }

  public static ViewShortVideoRewardToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShortVideoRewardToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the library's result to this
    // type.
    return (ViewShortVideoRewardToastBinding)bind(component, view, R.layout.view_short_video_reward_toast);
  }
}
