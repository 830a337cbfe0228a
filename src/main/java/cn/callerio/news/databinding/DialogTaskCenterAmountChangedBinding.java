/*
 * Holds typed, non-null references to nine views of dialog_task_center_amount_changed and provides
 * the static factories that produce a binding for that layout. inflate builds the view tree
 * through ViewDataBinding.inflateInternal with this layout id, and bind wraps a root that already
 * exists. Each overload that lacks a component fills in DataBindingUtil's default first. The
 * protected constructor fills the fields once; the concrete binding for this layout calls it with
 * the views it has mapped.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class DialogTaskCenterAmountChangedBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountChangeAction;

  @NonNull
  public final TextView amountChangeActionLabel;

  /**
   * Typed as cn.callerio.news.basic.widget.CircleImageView, so the layout must use that class for
   * this view, or the cast in the concrete constructor fails.
   */
  @NonNull
  public final CircleImageView amountChangeBackground;

  @NonNull
  public final AppCompatImageView amountChangeClose;

  @NonNull
  public final AppCompatTextView amountChangeCoin;

  @NonNull
  public final ConstraintLayout amountChangeContainer;

  @NonNull
  public final AppCompatImageView amountChangeIcon;

  @NonNull
  public final AppCompatTextView amountChangeRedBox;

  @NonNull
  public final AppCompatTextView amountChangeTitle;

  /**
   * Arguments arrive in field order. Several share the AppCompatTextView or AppCompatImageView
   * type, so a misordered call compiles yet wires, for example, amountChangeCoin to the title
   * view.
   */
  protected DialogTaskCenterAmountChangedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountChangeAction, TextView amountChangeActionLabel,
      CircleImageView amountChangeBackground, AppCompatImageView amountChangeClose,
      AppCompatTextView amountChangeCoin, ConstraintLayout amountChangeContainer,
      AppCompatImageView amountChangeIcon, AppCompatTextView amountChangeRedBox,
      AppCompatTextView amountChangeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountChangeAction = amountChangeAction;
    this.amountChangeActionLabel = amountChangeActionLabel;
    this.amountChangeBackground = amountChangeBackground;
    this.amountChangeClose = amountChangeClose;
    this.amountChangeCoin = amountChangeCoin;
    this.amountChangeContainer = amountChangeContainer;
    this.amountChangeIcon = amountChangeIcon;
    this.amountChangeRedBox = amountChangeRedBox;
    this.amountChangeTitle = amountChangeTitle;
  }

  @NonNull
  public static DialogTaskCenterAmountChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; the deprecated overload below does the actual
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterAmountChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterAmountChangedBinding>inflateInternal(inflater, R.layout.dialog_task_center_amount_changed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterAmountChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterAmountChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams; set them
    // when the view is added to its container.
    return ViewDataBinding.<DialogTaskCenterAmountChangedBinding>inflateInternal(inflater, R.layout.dialog_task_center_amount_changed, null, false, component);
  }

  public static DialogTaskCenterAmountChangedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterAmountChangedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the root view of dialog_task_center_amount_changed, not one of its
    // children.
    return (DialogTaskCenterAmountChangedBinding)bind(component, view, R.layout.dialog_task_center_amount_changed);
  }
}
