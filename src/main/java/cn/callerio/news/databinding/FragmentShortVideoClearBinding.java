/*
 * Exposes the two id-bearing views of fragment_short_video_clear, a FrameLayout and a
 * MultipleStatusView, as final fields. Static factories either inflate that layout or attach to a
 * view that is already inflated. Each overload without a component forwards to its
 * component-taking twin using DataBindingUtil's default component. Those twins call into
 * ViewDataBinding, which returns the concrete binding for the layout id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;

/**
 * References to the id-bearing views of fragment_short_video_clear.
 */
public abstract class FragmentShortVideoClearBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Subclasses pass views already found in the inflated tree. These references are set once and
   * never reassigned.
   */
  protected FragmentShortVideoClearBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContent, MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.statusView = statusView;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentShortVideoClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoClearBinding>inflateInternal(inflater, R.layout.fragment_short_video_clear, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentShortVideoClearBinding>inflateInternal(inflater, R.layout.fragment_short_video_clear, null, false, component);
  }

  public static FragmentShortVideoClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_short_video_clear layout. The cast narrows the
    // general binding found for that layout id.
    return (FragmentShortVideoClearBinding)bind(component, view, R.layout.fragment_short_video_clear);
  }
}
