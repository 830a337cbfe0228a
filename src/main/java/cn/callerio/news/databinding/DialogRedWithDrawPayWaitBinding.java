/*
 * Provides entry points for creating or attaching a binding for the dialog_red_with_draw_pay_wait
 * layout, which exposes no view fields. The inflate overloads inflate
 * R.layout.dialog_red_with_draw_pay_wait through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an already inflated root view. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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
 * References to the id-bearing views of dialog_red_with_draw_pay_wait.
 */
public abstract class DialogRedWithDrawPayWaitBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; DialogRedWithDrawPayWaitBindingImpl passes 0 local fields
   * since it has no observables.
   */
  protected DialogRedWithDrawPayWaitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the views are added to root; a non-null root also supplies layout
   * parameters.
   */
  @NonNull
  public static DialogRedWithDrawPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWithDrawPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedWithDrawPayWaitBinding>inflateInternal(inflater, R.layout.dialog_red_with_draw_pay_wait, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so placing the root view is left to the caller.
   */
  @NonNull
  public static DialogRedWithDrawPayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWithDrawPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedWithDrawPayWaitBinding>inflateInternal(inflater, R.layout.dialog_red_with_draw_pay_wait, null, false, component);
  }

  /**
   * Expects the root view of an inflated dialog_red_with_draw_pay_wait layout.
   */
  public static DialogRedWithDrawPayWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWithDrawPayWaitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedWithDrawPayWaitBinding)bind(component, view, R.layout.dialog_red_with_draw_pay_wait);
  }
}
