/*
 * Binding type for dialog_newcomer_alipay_pay_wait that exposes six views of that layout as
 * non-null public fields: one LinearLayout, three text views and two image views. A subclass
 * resolves them and passes them to the protected constructor, which stores each once. The static
 * inflate and bind overloads reach ViewDataBinding with this layout's id, filling in
 * DataBindingUtil.getDefaultComponent() whenever no component is given.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_newcomer_alipay_pay_wait.
 */
public abstract class DialogNewcomerAlipayPayWaitBinding extends ViewDataBinding {
  /**
   * button1 is a LinearLayout, not a TextView like button2, so code that treats them alike must
   * allow for that.
   */
  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textMoney1;

  /**
   * Order is button1, button2, buttonText, ivClose, logo, textMoney1, and the subclass's super
   * call depends on it.
   */
  protected DialogNewcomerAlipayPayWaitBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout button1, TextView button2, TextView buttonText, ImageView ivClose, ImageView logo, TextView textMoney1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.buttonText = buttonText;
    this.ivClose = ivClose;
    this.logo = logo;
    this.textMoney1 = textMoney1;
  }

  @NonNull
  public static DialogNewcomerAlipayPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerAlipayPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewcomerAlipayPayWaitBinding>inflateInternal(inflater, R.layout.dialog_newcomer_alipay_pay_wait, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerAlipayPayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerAlipayPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<DialogNewcomerAlipayPayWaitBinding>inflateInternal(inflater, R.layout.dialog_newcomer_alipay_pay_wait, null, false, component);
  }

  public static DialogNewcomerAlipayPayWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerAlipayPayWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result for this layout id to this type.
    return (DialogNewcomerAlipayPayWaitBinding)bind(component, view, R.layout.dialog_newcomer_alipay_pay_wait);
  }
}
