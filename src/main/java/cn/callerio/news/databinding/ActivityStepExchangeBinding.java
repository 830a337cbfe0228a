/*
 * Produces ActivityStepExchangeBinding objects for the activity_step_exchange layout through
 * inflate overloads, which create the views, and bind overloads, which attach to views created
 * earlier. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads, and only those call ViewDataBinding with R.layout.activity_step_exchange.
 * No views are exposed as fields.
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
 * References to the id-bearing views of activity_step_exchange.
 */
public abstract class ActivityStepExchangeBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and observable-field count to ViewDataBinding unchanged.
   */
  protected ActivityStepExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStepExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated views
    // are added to it.
    return ViewDataBinding.<ActivityStepExchangeBinding>inflateInternal(inflater, R.layout.activity_step_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStepExchangeBinding>inflateInternal(inflater, R.layout.activity_step_exchange, null, false, component);
  }

  public static ActivityStepExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from activity_step_exchange.
    return (ActivityStepExchangeBinding)bind(component, view, R.layout.activity_step_exchange);
  }
}
