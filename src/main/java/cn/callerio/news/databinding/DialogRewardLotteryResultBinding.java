/*
 * Holds typed references to the id-bearing views of dialog_reward_lottery_result: the close icon
 * and text, the countdown text, the title and the included media binding. Static inflate overloads
 * build a binding from the layout, and bind overloads attach one to a view that already exists.
 * Overloads without a component use DataBindingUtil's default component and forward to those that
 * give ViewDataBinding the layout id. The concrete subclass sets the final fields once, in its
 * constructor.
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
 * References to the id-bearing views of dialog_reward_lottery_result.
 */
public abstract class DialogRewardLotteryResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A binding for the included list-flow layout, not a view. Use it to reach the views inside that
   * layout.
   */
  @NonNull
  public final MobViewDialogListFlowBinding rewardLotteryMedia;

  /**
   * The subclass passes views in exactly this parameter order, taking each from its mapped slot.
   */
  protected DialogRewardLotteryResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, TextView closeText, TextView countDownTime, TextView dialogTitle, MobViewDialogListFlowBinding rewardLotteryMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.closeText = closeText;
    this.countDownTime = countDownTime;
    this.dialogTitle = dialogTitle;
    this.rewardLotteryMedia = rewardLotteryMedia;
  }

  @NonNull
  public static DialogRewardLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_reward_lottery_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_reward_lottery_result, null, false, component);
  }

  public static DialogRewardLotteryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardLotteryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library creates for dialog_reward_lottery_result on this view.
    return (DialogRewardLotteryResultBinding)bind(component, view, R.layout.dialog_reward_lottery_result);
  }
}
