/*
 * Gives typed entry points for the dialog_daily_withdraw_back_intercept layout. The inflate
 * overloads without a component forward to the ones that take one, passing DataBindingUtil's
 * default component, and those hand the layout id to ViewDataBinding.inflateInternal. bind does
 * the same for a view that is already inflated. No view fields are declared, so callers reach the
 * views only through the root held by the base class.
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
 * References to the id-bearing views of dialog_daily_withdraw_back_intercept.
 */
public abstract class DialogDailyWithdrawBackInterceptBinding extends ViewDataBinding {
  protected DialogDailyWithdrawBackInterceptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDailyWithdrawBackInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; following LayoutInflater's rule, the new view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawBackInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDailyWithdrawBackInterceptBinding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_back_intercept, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyWithdrawBackInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawBackInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved against
    // any parent and the caller must attach the view itself.
    return ViewDataBinding.<DialogDailyWithdrawBackInterceptBinding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_back_intercept, null, false, component);
  }

  public static DialogDailyWithdrawBackInterceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailyWithdrawBackInterceptBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDailyWithdrawBackInterceptBinding)bind(component, view, R.layout.dialog_daily_withdraw_back_intercept);
  }
}
