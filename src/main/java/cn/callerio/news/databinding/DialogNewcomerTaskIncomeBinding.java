/*
 * Provides typed inflate and bind methods for R.layout.dialog_newcomer_task_income. No id-bearing
 * views are tracked for this layout, so no view fields are declared. Every inflate overload ends
 * in ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, each
 * given that layout id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). DialogNewcomerTaskIncomeBindingImpl is the subclass
 * carrying the rebind bookkeeping.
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
 * References to the id-bearing views of dialog_newcomer_task_income.
 */
public abstract class DialogNewcomerTaskIncomeBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are registered.
   */
  protected DialogNewcomerTaskIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewcomerTaskIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is added; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerTaskIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters to the inflated root; attachToRoot decides
    // whether the tree is also added to it.
    return ViewDataBinding.<DialogNewcomerTaskIncomeBinding>inflateInternal(inflater, R.layout.dialog_newcomer_task_income, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerTaskIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerTaskIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attach leaves layout parameters for the caller or a
    // container to set.
    return ViewDataBinding.<DialogNewcomerTaskIncomeBinding>inflateInternal(inflater, R.layout.dialog_newcomer_task_income, null, false, component);
  }

  public static DialogNewcomerTaskIncomeBinding bind(@NonNull View view) {
    // Attaches a binding to an already-inflated tree of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerTaskIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the result is cast to this type.
    return (DialogNewcomerTaskIncomeBinding)bind(component, view, R.layout.dialog_newcomer_task_income);
  }
}
