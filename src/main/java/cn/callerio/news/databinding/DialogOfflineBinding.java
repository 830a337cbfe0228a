/*
 * Exposes the three TextViews of R.layout.dialog_offline, content, textBtn and textCancel, as
 * final fields. The usual inflate and bind factories produce an instance. DialogOfflineBindingImpl
 * fills the fields from the mapped view array. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_offline.
 */
public abstract class DialogOfflineBinding extends ViewDataBinding {
  /**
   * TextView with id content; assigned once and never reassigned.
   */
  @NonNull
  public final TextView content;

  /**
   * TextView with id text_btn.
   */
  @NonNull
  public final TextView textBtn;

  /**
   * TextView with id text_cancel.
   */
  @NonNull
  public final TextView textCancel;

  /**
   * The views are taken in field-name order; the subclass must pass each cast slot in this same
   * position.
   */
  protected DialogOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView textBtn, TextView textCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.textBtn = textBtn;
    this.textCancel = textCancel;
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the tree is also
    // added to it.
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters stay unresolved until a container
    // applies its own.
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, null, false, component);
  }

  public static DialogOfflineBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the result is cast to this type.
    return (DialogOfflineBinding)bind(component, view, R.layout.dialog_offline);
  }
}
