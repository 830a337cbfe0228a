/*
 * Gives factory methods that inflate or bind the simple_bind_phone2_activity layout as a typed
 * binding. The overloads without a component add DataBindingUtil's default component and call
 * deprecated overloads, which pass R.layout.simple_bind_phone2_activity to ViewDataBinding's
 * inflate and bind helpers; the binding exposes no view fields of its own.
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
 * References to the id-bearing views of simple_bind_phone2_activity.
 */
public abstract class SimpleBindPhone2ActivityBinding extends ViewDataBinding {
  /**
   * Protected, for subclasses only; arguments are forwarded to ViewDataBinding as given.
   */
  protected SimpleBindPhone2ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the new view becomes its child.
    return ViewDataBinding.<SimpleBindPhone2ActivityBinding>inflateInternal(inflater, R.layout.simple_bind_phone2_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, as with a null root and attachToRoot false.
    return ViewDataBinding.<SimpleBindPhone2ActivityBinding>inflateInternal(inflater, R.layout.simple_bind_phone2_activity, null, false, component);
  }

  public static SimpleBindPhone2ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleBindPhone2ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works for views from simple_bind_phone2_activity, since the library chooses the binding
    // class from that layout id.
    return (SimpleBindPhone2ActivityBinding)bind(component, view, R.layout.simple_bind_phone2_activity);
  }
}
