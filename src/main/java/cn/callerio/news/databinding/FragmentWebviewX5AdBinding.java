/*
 * Supplies inflate and bind factories for R.layout.fragment_webview_x5_ad. The binding class holds
 * no view fields of its own. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating, so all four inflate paths and both bind
 * paths share one implementation each.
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
 * References to the id-bearing views of fragment_webview_x5_ad.
 */
public abstract class FragmentWebviewX5AdBinding extends ViewDataBinding {
  /**
   * Passes everything straight to ViewDataBinding; there are no views to assign.
   */
  protected FragmentWebviewX5AdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWebviewX5AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewX5AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout becomes a child of root; otherwise root is only
    // consulted for layout parameters.
    return ViewDataBinding.<FragmentWebviewX5AdBinding>inflateInternal(inflater, R.layout.fragment_webview_x5_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewX5AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewX5AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentWebviewX5AdBinding>inflateInternal(inflater, R.layout.fragment_webview_x5_ad, null, false, component);
  }

  public static FragmentWebviewX5AdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewX5AdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_webview_x5_ad.
    return (FragmentWebviewX5AdBinding)bind(component, view, R.layout.fragment_webview_x5_ad);
  }
}
