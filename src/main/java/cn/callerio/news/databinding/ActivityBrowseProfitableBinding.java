/*
 * Holds typed references to every view with an id in the activity_browse_profitable layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component looks up DataBindingUtil's default component and forwards to
 * the deprecated overload that takes it as an Object. Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_browse_profitable. A subclass such as ActivityBrowseProfitableBindingImpl
 * fills the final fields once through the protected constructor, and callers then read the views
 * from the fields instead of looking them up by id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;
import cn.callerio.news.mob.module.profitable.view.BrowseProfitableProgressView;

public abstract class ActivityBrowseProfitableBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView browseProfitableBack;

  /**
   * Wraps a ViewStub rather than a view, so its content does not exist until the stub is inflated;
   * reach the stub or its later binding through the proxy, not as a plain view.
   */
  @NonNull
  public final ViewStubProxy browseProfitableGuide;

  @NonNull
  public final ConstraintLayout browseProfitableHeader;

  @NonNull
  public final AppCompatImageView browseProfitableLabel;

  /**
   * The MultipleStatusView from the basic widget package, not the one in the view package used by
   * the chat detail layout.
   */
  @NonNull
  public final MultipleStatusView browseProfitableLoading;

  @NonNull
  public final AppCompatTextView browseProfitableMessage;

  @NonNull
  public final BrowseProfitableProgressView browseProfitableProgress;

  @NonNull
  public final ConstraintLayout browseProfitablePrompt;

  @NonNull
  public final AppCompatImageView browseProfitableRefresh;

  @NonNull
  public final FrameLayout browseProfitableResult;

  @NonNull
  public final AppCompatTextView browseProfitableTips;

  @NonNull
  public final AppCompatTextView browseProfitableTitle;

  protected ActivityBrowseProfitableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView browseProfitableBack, ViewStubProxy browseProfitableGuide,
      ConstraintLayout browseProfitableHeader, AppCompatImageView browseProfitableLabel,
      MultipleStatusView browseProfitableLoading, AppCompatTextView browseProfitableMessage,
      BrowseProfitableProgressView browseProfitableProgress,
      ConstraintLayout browseProfitablePrompt, AppCompatImageView browseProfitableRefresh,
      FrameLayout browseProfitableResult, AppCompatTextView browseProfitableTips,
      AppCompatTextView browseProfitableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseProfitableBack = browseProfitableBack;
    this.browseProfitableGuide = browseProfitableGuide;
    this.browseProfitableHeader = browseProfitableHeader;
    this.browseProfitableLabel = browseProfitableLabel;
    this.browseProfitableLoading = browseProfitableLoading;
    this.browseProfitableMessage = browseProfitableMessage;
    this.browseProfitableProgress = browseProfitableProgress;
    this.browseProfitablePrompt = browseProfitablePrompt;
    this.browseProfitableRefresh = browseProfitableRefresh;
    this.browseProfitableResult = browseProfitableResult;
    this.browseProfitableTips = browseProfitableTips;
    this.browseProfitableTitle = browseProfitableTitle;
  }

  @NonNull
  public static ActivityBrowseProfitableBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent and may
    // be null, in which case inflation proceeds with no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBrowseProfitableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false returns a detached root view that gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityBrowseProfitableBinding>inflateInternal(inflater, R.layout.activity_browse_profitable, null, false, component);
  }

  @NonNull
  public static ActivityBrowseProfitableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same forwarding as the one-argument inflate, but lets the caller choose the parent and
    // whether the root is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBrowseProfitableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout params for the returned view
    // and the view is not added to it.
    return ViewDataBinding.<ActivityBrowseProfitableBinding>inflateInternal(inflater, R.layout.activity_browse_profitable, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowseProfitableBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere, for example by setContentView, and only the
    // binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBrowseProfitableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding built for this layout id being this type; a view from a
    // different layout does not produce one.
    return (ActivityBrowseProfitableBinding)bind(component, view, R.layout.activity_browse_profitable);
  }
}
