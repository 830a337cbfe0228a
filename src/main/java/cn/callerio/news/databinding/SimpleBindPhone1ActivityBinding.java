/*
 * Builds bindings for the simple_bind_phone1_activity layout from an inflater or from an already
 * inflated view. Short overloads pass DataBindingUtil's default component to deprecated overloads,
 * which hand R.layout.simple_bind_phone1_activity to ViewDataBinding's inflate and bind helpers.
 * No view fields are declared, so all view access goes through the root.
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
 * References to the id-bearing views of simple_bind_phone1_activity.
 */
public abstract class SimpleBindPhone1ActivityBinding extends ViewDataBinding {
  /**
   * Only subclasses create instances; the local field count tells the base class how many
   * observable fields to track.
   */
  protected SimpleBindPhone1ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SimpleBindPhone1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument call with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleBindPhone1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<SimpleBindPhone1ActivityBinding>inflateInternal(inflater, R.layout.simple_bind_phone1_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleBindPhone1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleBindPhone1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, giving a detached root with no parent-derived layout parameters.
    return ViewDataBinding.<SimpleBindPhone1ActivityBinding>inflateInternal(inflater, R.layout.simple_bind_phone1_activity, null, false, component);
  }

  public static SimpleBindPhone1ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleBindPhone1ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class by layout id; the cast returns it as this type.
    return (SimpleBindPhone1ActivityBinding)bind(component, view, R.layout.simple_bind_phone1_activity);
  }
}
