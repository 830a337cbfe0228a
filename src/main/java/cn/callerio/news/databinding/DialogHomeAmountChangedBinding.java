/*
 * Exposes the eight id-bearing views of the dialog_home_amount_changed layout as public final
 * fields and offers typed ways to inflate or bind it. Overloads without a component argument add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.dialog_home_amount_changed to ViewDataBinding's helpers. The fields are set once
 * through the protected constructor by the subclass, which finds each view by id.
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
 * References to the id-bearing views of dialog_home_amount_changed.
 */
public abstract class DialogHomeAmountChangedBinding extends ViewDataBinding {
  /**
   * This is the only LinearLayout among these fields; amountChangeActionText is a separate
   * TextView field.
   */
  @NonNull
  public final LinearLayout amountChangeAction;

  @NonNull
  public final TextView amountChangeActionText;

  @NonNull
  public final TextView amountChangeButtonLabel;

  @NonNull
  public final ImageView amountChangeClose;

  @NonNull
  public final TextView amountChangeNotRemind;

  @NonNull
  public final TextView amountChangeText;

  @NonNull
  public final TextView amountChangeTips;

  @NonNull
  public final TextView amountChangeUnit;

  /**
   * The eight views are taken in alphabetical order of field name, which differs from their order
   * in the layout, so positions must match the fields exactly.
   */
  protected DialogHomeAmountChangedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout amountChangeAction, TextView amountChangeActionText, TextView amountChangeButtonLabel, ImageView amountChangeClose, TextView amountChangeNotRemind, TextView amountChangeText, TextView amountChangeTips, TextView amountChangeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountChangeAction = amountChangeAction;
    this.amountChangeActionText = amountChangeActionText;
    this.amountChangeButtonLabel = amountChangeButtonLabel;
    this.amountChangeClose = amountChangeClose;
    this.amountChangeNotRemind = amountChangeNotRemind;
    this.amountChangeText = amountChangeText;
    this.amountChangeTips = amountChangeTips;
    this.amountChangeUnit = amountChangeUnit;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static DialogHomeAmountChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeAmountChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeAmountChangedBinding>inflateInternal(inflater, R.layout.dialog_home_amount_changed, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component and no parent.
   */
  @NonNull
  public static DialogHomeAmountChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the root has no layout params until it is placed in a container.
   */
  @NonNull
  @Deprecated
  public static DialogHomeAmountChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeAmountChangedBinding>inflateInternal(inflater, R.layout.dialog_home_amount_changed, null, false, component);
  }

  public static DialogHomeAmountChangedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Runs the base lookup for R.layout.dialog_home_amount_changed and casts the result to this
   * type.
   */
  @Deprecated
  public static DialogHomeAmountChangedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeAmountChangedBinding)bind(component, view, R.layout.dialog_home_amount_changed);
  }
}
