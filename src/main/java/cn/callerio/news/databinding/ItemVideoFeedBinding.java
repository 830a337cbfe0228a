/*
 * Gives typed entry points to the item_video_feed layout: each inflate overload builds the layout
 * and each bind overload wraps a view already built from it, and both return the binding type the
 * data binding library picks for that layout id. The shorter overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones that take an explicit component.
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
 * References to the id-bearing views of item_video_feed.
 */
public abstract class ItemVideoFeedBinding extends ViewDataBinding {
  /**
   * Subclasses pass their local field count straight through to ViewDataBinding.
   */
  protected ItemVideoFeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoFeedBinding>inflateInternal(inflater, R.layout.item_video_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<ItemVideoFeedBinding>inflateInternal(inflater, R.layout.item_video_feed, null, false, component);
  }

  public static ItemVideoFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_video_feed.
    return (ItemVideoFeedBinding)bind(component, view, R.layout.item_video_feed);
  }
}
