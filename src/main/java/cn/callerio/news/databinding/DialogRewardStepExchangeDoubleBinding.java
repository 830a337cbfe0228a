/*
 * Exposes the dialog_reward_step_exchange_double layout as six public final views plus the binding
 * of an included mob_view_dialog_list_flow layout. Callers get an instance through the inflate
 * overloads, which build the tree from R.layout.dialog_reward_step_exchange_double, or through
 * bind, which attaches to a tree already built from that layout. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Only those
 * deprecated overloads call into ViewDataBinding.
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
 * References to the id-bearing views of dialog_reward_step_exchange_double.
 */
public abstract class DialogRewardStepExchangeDoubleBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardStepExchangeDoubleAction;

  @NonNull
  public final TextView rewardStepExchangeDoubleAwardAmount;

  @NonNull
  public final ImageView rewardStepExchangeDoubleClose;

  @NonNull
  public final TextView rewardStepExchangeDoubleCountDown;

  /**
   * Binding of the included layout rather than a View; in the constructor order it sits between
   * the count-down and tips fields.
   */
  @NonNull
  public final MobViewDialogListFlowBinding rewardStepExchangeDoubleMedia;

  @NonNull
  public final TextView rewardStepExchangeDoubleTips;

  @NonNull
  public final TextView rewardStepExchangeDoubleTitle;

  /**
   * Parameters follow field-name order, and the subclass passes its slots to match, so reordering
   * them here breaks its casts.
   */
  protected DialogRewardStepExchangeDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rewardStepExchangeDoubleAction, TextView rewardStepExchangeDoubleAwardAmount, ImageView rewardStepExchangeDoubleClose, TextView rewardStepExchangeDoubleCountDown, MobViewDialogListFlowBinding rewardStepExchangeDoubleMedia, TextView rewardStepExchangeDoubleTips, TextView rewardStepExchangeDoubleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardStepExchangeDoubleAction = rewardStepExchangeDoubleAction;
    this.rewardStepExchangeDoubleAwardAmount = rewardStepExchangeDoubleAwardAmount;
    this.rewardStepExchangeDoubleClose = rewardStepExchangeDoubleClose;
    this.rewardStepExchangeDoubleCountDown = rewardStepExchangeDoubleCountDown;
    this.rewardStepExchangeDoubleMedia = rewardStepExchangeDoubleMedia;
    this.rewardStepExchangeDoubleTips = rewardStepExchangeDoubleTips;
    this.rewardStepExchangeDoubleTitle = rewardStepExchangeDoubleTitle;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static DialogRewardStepExchangeDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardStepExchangeDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardStepExchangeDoubleBinding>inflateInternal(inflater, R.layout.dialog_reward_step_exchange_double, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent.
   */
  @NonNull
  public static DialogRewardStepExchangeDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both single-inflater paths end here, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogRewardStepExchangeDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardStepExchangeDoubleBinding>inflateInternal(inflater, R.layout.dialog_reward_step_exchange_double, null, false, component);
  }

  /**
   * Only a root view inflated from this layout is valid; the returned binding is cast to this
   * type.
   */
  public static DialogRewardStepExchangeDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardStepExchangeDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardStepExchangeDoubleBinding)bind(component, view, R.layout.dialog_reward_step_exchange_double);
  }
}
