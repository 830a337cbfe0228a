/*
 * Provides static factories that inflate R.layout.fragment_webview_ad or bind an existing view of
 * it. The binding itself holds no view fields, only what ViewDataBinding keeps. Inflate calls go
 * through ViewDataBinding.inflateInternal, and bind calls go through ViewDataBinding.bind.
 * Overloads without a component forward to the ones that take one, using
 * DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of fragment_webview_ad.
 */
public abstract class FragmentWebviewAdBinding extends ViewDataBinding {
  /**
   * Only passes the component, root and observed-field count up to ViewDataBinding; there are no
   * views to store.
   */
  protected FragmentWebviewAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWebviewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentWebviewAdBinding>inflateInternal(inflater, R.layout.fragment_webview_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and root layout parameters are not
    // applied.
    return ViewDataBinding.<FragmentWebviewAdBinding>inflateInternal(inflater, R.layout.fragment_webview_ad, null, false, component);
  }

  public static FragmentWebviewAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_webview_ad.
    return (FragmentWebviewAdBinding)bind(component, view, R.layout.fragment_webview_ad);
  }
}
