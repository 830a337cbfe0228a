/*
 * Gives static factories that produce this dialog layout's binding, either by inflating a new tree
 * or by wrapping a view already inflated. The overloads without a component read
 * DataBindingUtil.getDefaultComponent() and delegate. The others pass the layout resource id to
 * ViewDataBinding, which creates the concrete subclass, so every path returns this abstract type.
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
 * References to the id-bearing views of dialog_alipay_with_draw_prepare_pay.
 */
public abstract class DialogAlipayWithDrawPreparePayBinding extends ViewDataBinding {
  /**
   * _localFieldCount sets how many observable fields the subclass can register; the Impl subclass
   * passes 0.
   */
  protected DialogAlipayWithDrawPreparePayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAlipayWithDrawPreparePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlipayWithDrawPreparePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only with a non-null root. With a null root, LayoutInflater
    // returns the view unattached.
    return ViewDataBinding.<DialogAlipayWithDrawPreparePayBinding>inflateInternal(inflater, R.layout.dialog_alipay_with_draw_prepare_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlipayWithDrawPreparePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlipayWithDrawPreparePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent and no attach, so the caller places the root view itself.
    return ViewDataBinding.<DialogAlipayWithDrawPreparePayBinding>inflateInternal(inflater, R.layout.dialog_alipay_with_draw_prepare_pay, null, false, component);
  }

  public static DialogAlipayWithDrawPreparePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlipayWithDrawPreparePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view was inflated from this same layout resource.
    return (DialogAlipayWithDrawPreparePayBinding)bind(component, view, R.layout.dialog_alipay_with_draw_prepare_pay);
  }
}
