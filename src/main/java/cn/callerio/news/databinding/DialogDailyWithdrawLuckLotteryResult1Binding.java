/*
 * Exposes the dialog_daily_withdraw_luck_lottery_result_1 layout as nine final view references,
 * two ImageViews and seven TextViews. They are set once through the protected constructor, which a
 * concrete subclass calls after it has located the views. Callers get an instance through inflate,
 * which builds the view tree from the layout id, or through bind, which wraps a view already
 * inflated from it. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward.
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
 * References to the id-bearing views of dialog_daily_withdraw_luck_lottery_result_1.
 */
public abstract class DialogDailyWithdrawLuckLotteryResult1Binding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView actionButtonLabel;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView closeIconNew;

  @NonNull
  public final TextView rewardResultDescText;

  @NonNull
  public final TextView rewardResultLabel;

  @NonNull
  public final TextView rewardResultText;

  @NonNull
  public final TextView rewardResultTipsText;

  @NonNull
  public final TextView rewardResultTitleText;

  /**
   * Takes the views in alphabetical field order rather than layout order, so a subclass must pass
   * each view to its matching parameter. _localFieldCount is the number of observable fields the
   * base class tracks.
   */
  protected DialogDailyWithdrawLuckLotteryResult1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, TextView actionButtonLabel, ImageView closeIcon, ImageView closeIconNew, TextView rewardResultDescText, TextView rewardResultLabel, TextView rewardResultText, TextView rewardResultTipsText, TextView rewardResultTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonLabel = actionButtonLabel;
    this.closeIcon = closeIcon;
    this.closeIconNew = closeIconNew;
    this.rewardResultDescText = rewardResultDescText;
    this.rewardResultLabel = rewardResultLabel;
    this.rewardResultText = rewardResultText;
    this.rewardResultTipsText = rewardResultTipsText;
    this.rewardResultTitleText = rewardResultTitleText;
  }

  @NonNull
  public static DialogDailyWithdrawLuckLotteryResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawLuckLotteryResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters; when
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<DialogDailyWithdrawLuckLotteryResult1Binding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_luck_lottery_result_1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyWithdrawLuckLotteryResult1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawLuckLotteryResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDailyWithdrawLuckLotteryResult1Binding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_luck_lottery_result_1, null, false, component);
  }

  public static DialogDailyWithdrawLuckLotteryResult1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailyWithdrawLuckLotteryResult1Binding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the base bind to build the binding for this layout id; the cast narrows its
    // ViewDataBinding result to this type.
    return (DialogDailyWithdrawLuckLotteryResult1Binding)bind(component, view, R.layout.dialog_daily_withdraw_luck_lottery_result_1);
  }
}
