/*
 * Offers inflate and bind factories for the mob_video_feed_item layout. The layout exposes no
 * id-bearing views, so the binding carries no view fields. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which pass the
 * layout id to ViewDataBinding.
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
 * References to the id-bearing views of mob_video_feed_item.
 */
public abstract class MobVideoFeedItemBinding extends ViewDataBinding {
  /**
   * Has no view parameters because the layout has no views with ids to expose.
   */
  protected MobVideoFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MobVideoFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobVideoFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobVideoFeedItemBinding>inflateInternal(inflater, R.layout.mob_video_feed_item, root, attachToRoot, component);
  }

  @NonNull
  public static MobVideoFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobVideoFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobVideoFeedItemBinding>inflateInternal(inflater, R.layout.mob_video_feed_item, null, false, component);
  }

  public static MobVideoFeedItemBinding bind(@NonNull View view) {
    // The view should be the root of an inflated mob_video_feed_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobVideoFeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MobVideoFeedItemBinding)bind(component, view, R.layout.mob_video_feed_item);
  }
}
