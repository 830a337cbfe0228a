/*
 * Gives typed entry points to the web_title_bar_close layout. The inflate overloads create the
 * layout and return its binding, and the bind overloads wrap a root that already exists. Each
 * overload without a component fetches DataBindingUtil's default component and delegates to the
 * deprecated variant that takes one. ViewDataBinding then builds the concrete subclass for the
 * layout id. With no view fields declared, callers use getRoot() to reach the views.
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
 * References to the id-bearing views of web_title_bar_close.
 */
public abstract class WebTitleBarCloseBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as the local field count, since it observes nothing.
   */
  protected WebTitleBarCloseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WebTitleBarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebTitleBarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebTitleBarCloseBinding>inflateInternal(inflater, R.layout.web_title_bar_close, root, attachToRoot, component);
  }

  @NonNull
  public static WebTitleBarCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebTitleBarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false keeps the inflated root detached, with no container layout
    // parameters.
    return ViewDataBinding.<WebTitleBarCloseBinding>inflateInternal(inflater, R.layout.web_title_bar_close, null, false, component);
  }

  public static WebTitleBarCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebTitleBarCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the view should be the root of
    // web_title_bar_close.
    return (WebTitleBarCloseBinding)bind(component, view, R.layout.web_title_bar_close);
  }
}
