/*
 * Provides the static inflate and bind entry points for the dialog_daily_withdraw_luck_pan layout;
 * the class itself declares no view references. Each overload without a component argument
 * forwards with DataBindingUtil's default component. The versions that take a component pass
 * R.layout.dialog_daily_withdraw_luck_pan to ViewDataBinding, which creates the concrete binding
 * or attaches it to the view.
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
 * References to the id-bearing views of dialog_daily_withdraw_luck_pan.
 */
public abstract class DialogDailyWithdrawLuckPanBinding extends ViewDataBinding {
  protected DialogDailyWithdrawLuckPanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDailyWithdrawLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When root is given but attachToRoot is false, it only supplies layout
    // parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDailyWithdrawLuckPanBinding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_luck_pan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyWithdrawLuckPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDailyWithdrawLuckPanBinding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_luck_pan, null, false, component);
  }

  public static DialogDailyWithdrawLuckPanBinding bind(@NonNull View view) {
    // view is expected to be the root inflated from this layout, since the base call binds it
    // against this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailyWithdrawLuckPanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDailyWithdrawLuckPanBinding)bind(component, view, R.layout.dialog_daily_withdraw_luck_pan);
  }
}
