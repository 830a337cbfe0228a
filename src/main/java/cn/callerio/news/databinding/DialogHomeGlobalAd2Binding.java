/*
 * Gives typed access to the dialog_home_global_ad2 layout through AndroidX data binding. The
 * inflate overloads build the view tree and its binding together, and bind wraps a tree already
 * inflated from this layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which hand the layout id to
 * ViewDataBinding. No view fields are declared, so views are reached through getRoot().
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
 * References to the id-bearing views of dialog_home_global_ad2.
 */
public abstract class DialogHomeGlobalAd2Binding extends ViewDataBinding {
  protected DialogHomeGlobalAd2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogHomeGlobalAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeGlobalAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view; with true,
    // the view is also added to root.
    return ViewDataBinding.<DialogHomeGlobalAd2Binding>inflateInternal(inflater, R.layout.dialog_home_global_ad2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeGlobalAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeGlobalAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, so the caller must place it, for
    // example as dialog content.
    return ViewDataBinding.<DialogHomeGlobalAd2Binding>inflateInternal(inflater, R.layout.dialog_home_global_ad2, null, false, component);
  }

  public static DialogHomeGlobalAd2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeGlobalAd2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeGlobalAd2Binding)bind(component, view, R.layout.dialog_home_global_ad2);
  }
}
