/*
 * Gives typed access to the activity_market layout through the data binding library: static
 * inflate and bind entry points produce an instance, and a concrete subclass wires up the views.
 * Every overload ends in one of two base-class calls. ViewDataBinding.inflateInternal inflates
 * R.layout.activity_market and returns its binding, while the protected bind call attaches to a
 * view that already exists. Overloads that take no component pass DataBindingUtil's default
 * component. The class declares no view fields, so callers get nothing beyond the binding object
 * and its root.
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
 * References to the id-bearing views of activity_market.
 */
public abstract class ActivityMarketBinding extends ViewDataBinding {
  /**
   * Hands the local field count straight to the base class; ActivityMarketBindingImpl passes 0
   * because it observes no fields.
   */
  protected ActivityMarketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, and a null root supplies none.
    return ViewDataBinding.<ActivityMarketBinding>inflateInternal(inflater, R.layout.activity_market, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no layout params
    // from any container.
    return ViewDataBinding.<ActivityMarketBinding>inflateInternal(inflater, R.layout.activity_market, null, false, component);
  }

  public static ActivityMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_market layout id, and the cast relies on the view having
    // come from that layout.
    return (ActivityMarketBinding)bind(component, view, R.layout.activity_market);
  }
}
