/*
 * Gives typed access to the activity_my_readed layout through the data binding library, pairing
 * static inflate and bind entry points with a concrete subclass that wires up the views. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_my_readed. The
 * bind overloads end in the base class's lookup on an existing view. Overloads without a component
 * pass DataBindingUtil's default component. The class declares no view fields.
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
 * References to the id-bearing views of activity_my_readed.
 */
public abstract class ActivityMyReadedBinding extends ViewDataBinding {
  /**
   * Passes the local field count to the base class; ActivityMyReadedBindingImpl passes 0.
   */
  protected ActivityMyReadedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the tree to root; false uses root only for layout params, and a
    // null root gives none.
    return ViewDataBinding.<ActivityMyReadedBinding>inflateInternal(inflater, R.layout.activity_my_readed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyReadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the root receives no container layout params.
    return ViewDataBinding.<ActivityMyReadedBinding>inflateInternal(inflater, R.layout.activity_my_readed, null, false, component);
  }

  public static ActivityMyReadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyReadedBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the activity_my_readed layout id; the cast holds only for views inflated
    // from that layout.
    return (ActivityMyReadedBinding)bind(component, view, R.layout.activity_my_readed);
  }
}
