/*
 * Holds final references to five views of the video-feed layout and provides static factories that
 * inflate or bind that layout and return the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_video_feed, and each overload without a
 * component fills in DataBindingUtil's default one. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The constructor is protected, so a subclass
 * locates the views and passes them in, and the references stay fixed for the life of the binding.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentVideoFeedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flRefreshDataLayout;

  @NonNull
  public final cn.callerio.news.ui.shortvideo.scorll.widget.Container recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final cn.callerio.news.view.MultipleStatusView statusView;

  @NonNull
  public final android.widget.TextView tvRefreshContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. Each view argument
   * is stored unchanged, so the subclass must pass them in this exact parameter order.
   */
  protected FragmentVideoFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flRefreshDataLayout, cn.callerio.news.ui.shortvideo.scorll.widget.Container recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, cn.callerio.news.view.MultipleStatusView statusView, android.widget.TextView tvRefreshContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRefreshDataLayout = flRefreshDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tvRefreshContent = tvRefreshContent;
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set one get the app-wide
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root is only used for
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentVideoFeedBinding>inflateInternal(inflater, R.layout.fragment_video_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentVideoFeedBinding>inflateInternal(inflater, R.layout.fragment_video_feed, null, false, component);
  }

  public static FragmentVideoFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view is the root of a fragment_video_feed inflation.
    return (FragmentVideoFeedBinding)bind(component, view, R.layout.fragment_video_feed);
  }
}
