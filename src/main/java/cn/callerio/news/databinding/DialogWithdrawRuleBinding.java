/*
 * Supplies a typed binding for dialog_withdraw_rule. The layout names no child view, so callers
 * get only the root and the ViewDataBinding lifecycle. Both inflate paths end in
 * ViewDataBinding.inflateInternal and both bind paths end in ViewDataBinding.bind, each with
 * R.layout.dialog_withdraw_rule. The short overloads fill in
 * DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_withdraw_rule.
 */
public abstract class DialogWithdrawRuleBinding extends ViewDataBinding {
  protected DialogWithdrawRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, whose binding has the inflated view as its root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawRuleBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the tree without a parent, so attaching it is left to the caller.
    return ViewDataBinding.<DialogWithdrawRuleBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rule, null, false, component);
  }

  public static DialogWithdrawRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of dialog_withdraw_rule; any other view does not yield this type.
    return (DialogWithdrawRuleBinding)bind(component, view, R.layout.dialog_withdraw_rule);
  }
}
