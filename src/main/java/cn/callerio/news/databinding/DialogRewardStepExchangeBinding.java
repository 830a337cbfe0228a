/*
 * Gives typed access to the dialog_reward_step_exchange layout: four plain views and the binding
 * of its included mob_view_dialog_list_flow layout, all as public final fields. The static inflate
 * overloads create the view tree from R.layout.dialog_reward_step_exchange, and bind wraps a tree
 * already inflated from that layout. Each overload without a component argument delegates, passing
 * DataBindingUtil's default component.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_reward_step_exchange.
 */
public abstract class DialogRewardStepExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Binding of the included layout; its views are reached through this binding, not through this
   * class.
   */
  @NonNull
  public final MobViewDialogListFlowBinding stepRewardMedia;

  /**
   * Subclasses pass the views in this order, after the local field count.
   */
  protected DialogRewardStepExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, TextView closeText, TextView countDownTime, TextView dialogTitle, MobViewDialogListFlowBinding stepRewardMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.closeText = closeText;
    this.countDownTime = countDownTime;
    this.dialogTitle = dialogTitle;
    this.stepRewardMedia = stepRewardMedia;
  }

  @NonNull
  public static DialogRewardStepExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that every inflate path ends in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardStepExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardStepExchangeBinding>inflateInternal(inflater, R.layout.dialog_reward_step_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardStepExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardStepExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned unattached.
    return ViewDataBinding.<DialogRewardStepExchangeBinding>inflateInternal(inflater, R.layout.dialog_reward_step_exchange, null, false, component);
  }

  /**
   * The view must be the root of this layout; the result is cast to this type.
   */
  public static DialogRewardStepExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardStepExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardStepExchangeBinding)bind(component, view, R.layout.dialog_reward_step_exchange);
  }
}
