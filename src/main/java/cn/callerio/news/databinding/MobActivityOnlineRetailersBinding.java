/*
 * Provides the inflate and bind entry points for mob_activity_online_retailers. The binding holds
 * no child view fields, so callers reach only the root, through the base class. The overloads that
 * take no component fill in DataBindingUtil's default and delegate to the deprecated ones that
 * name the layout id.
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
 * References to the id-bearing views of mob_activity_online_retailers.
 */
public abstract class MobActivityOnlineRetailersBinding extends ViewDataBinding {
  protected MobActivityOnlineRetailersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Has no fields of its own; only the base state is set.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MobActivityOnlineRetailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the returned view is not added to root, which may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobActivityOnlineRetailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobActivityOnlineRetailersBinding>inflateInternal(inflater, R.layout.mob_activity_online_retailers, root, attachToRoot, component);
  }

  @NonNull
  public static MobActivityOnlineRetailersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobActivityOnlineRetailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent: the root is left detached and gets no parent layout parameters.
    return ViewDataBinding.<MobActivityOnlineRetailersBinding>inflateInternal(inflater, R.layout.mob_activity_online_retailers, null, false, component);
  }

  public static MobActivityOnlineRetailersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobActivityOnlineRetailersBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result.
    return (MobActivityOnlineRetailersBinding)bind(component, view, R.layout.mob_activity_online_retailers);
  }
}
