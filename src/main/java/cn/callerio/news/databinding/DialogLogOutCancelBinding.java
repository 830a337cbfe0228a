/*
 * Gives typed access to two text views of the dialog_log_out_cancel layout, textBtn and
 * textCancel. The static inflate overloads build the layout, and the bind overloads attach to a
 * view that is already inflated. In both cases the data binding library receives this layout's id
 * and returns the concrete subclass with the two views already in place. Overloads lacking a
 * component argument substitute DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_log_out_cancel.
 */
public abstract class DialogLogOutCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textCancel;

  /**
   * Stores both text views in final fields after the base class records the root, so click
   * listeners or text can be set on them directly.
   */
  protected DialogLogOutCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textBtn, TextView textCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBtn = textBtn;
    this.textCancel = textCancel;
  }

  @NonNull
  public static DialogLogOutCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that all parented inflation goes through one method.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogOutCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogOutCancelBinding>inflateInternal(inflater, R.layout.dialog_log_out_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogOutCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogOutCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the root later.
    return ViewDataBinding.<DialogLogOutCancelBinding>inflateInternal(inflater, R.layout.dialog_log_out_cancel, null, false, component);
  }

  public static DialogLogOutCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogOutCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to bind the view against this layout's id and casts the result to this
    // type.
    return (DialogLogOutCancelBinding)bind(component, view, R.layout.dialog_log_out_cancel);
  }
}
