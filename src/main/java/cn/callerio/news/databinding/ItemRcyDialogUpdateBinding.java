/*
 * Supplies typed inflation and binding for the item_rcy_dialog_update layout. Overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those pass
 * R.layout.item_rcy_dialog_update to ViewDataBinding, which builds the binding. There are no view
 * fields, so callers reach the views through getRoot().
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
 * References to the id-bearing views of item_rcy_dialog_update.
 */
public abstract class ItemRcyDialogUpdateBinding extends ViewDataBinding {
  protected ItemRcyDialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The field count goes unchanged to ViewDataBinding, which sizes its list of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRcyDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRcyDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRcyDialogUpdateBinding>inflateInternal(inflater, R.layout.item_rcy_dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcyDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRcyDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root detached, with its XML layout parameters not
    // applied.
    return ViewDataBinding.<ItemRcyDialogUpdateBinding>inflateInternal(inflater, R.layout.item_rcy_dialog_update, null, false, component);
  }

  public static ItemRcyDialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcyDialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_rcy_dialog_update inflation.
    return (ItemRcyDialogUpdateBinding)bind(component, view, R.layout.item_rcy_dialog_update);
  }
}
