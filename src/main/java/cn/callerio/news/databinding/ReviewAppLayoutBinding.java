/*
 * Creates bindings for the review_app_layout layout, either from a LayoutInflater or from an
 * existing view. Every convenience overload supplies DataBindingUtil's default component and ends
 * in a deprecated overload that calls ViewDataBinding with R.layout.review_app_layout; the class
 * declares no view fields.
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
 * References to the id-bearing views of review_app_layout.
 */
public abstract class ReviewAppLayoutBinding extends ViewDataBinding {
  /**
   * Reachable only from subclasses; arguments are forwarded unchanged.
   */
  protected ReviewAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReviewAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the binding class returned.
    return ViewDataBinding.<ReviewAppLayoutBinding>inflateInternal(inflater, R.layout.review_app_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ReviewAppLayoutBinding>inflateInternal(inflater, R.layout.review_app_layout, null, false, component);
  }

  public static ReviewAppLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewAppLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for view from the layout id; the cast gives the caller this
    // type.
    return (ReviewAppLayoutBinding)bind(component, view, R.layout.review_app_layout);
  }
}
