/*
 * Exposes the dialog_daily_withdraw_result_show_reward_video layout through six final view
 * references, one of them a DailyWithdrawProgressView from the app's own view package. The
 * references are assigned once by the protected constructor, which a concrete subclass calls.
 * inflate builds the views from the layout id through ViewDataBinding.inflateInternal, and bind
 * wraps an existing view. Overloads without a component use DataBindingUtil's default one and
 * forward to the deprecated forms that take a component.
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
import cn.callerio.news.ui.home.dailywithdraw.view.DailyWithdrawProgressView;

/**
 * References to the id-bearing views of dialog_daily_withdraw_result_show_reward_video.
 */
public abstract class DialogDailyWithdrawResultShowRewardVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightTextLabel;

  @NonNull
  public final DailyWithdrawProgressView taskProgress;

  /**
   * Views arrive in alphabetical field order (actionButton, closeIcon, leftText, rightText,
   * rightTextLabel, taskProgress), so a subclass has to match each argument to its parameter
   * rather than to its layout position.
   */
  protected DialogDailyWithdrawResultShowRewardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, ImageView closeIcon, TextView leftText, TextView rightText, TextView rightTextLabel, DailyWithdrawProgressView taskProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.leftText = leftText;
    this.rightText = rightText;
    this.rightTextLabel = rightTextLabel;
    this.taskProgress = taskProgress;
  }

  @NonNull
  public static DialogDailyWithdrawResultShowRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawResultShowRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root only borrows
    // root's layout parameters.
    return ViewDataBinding.<DialogDailyWithdrawResultShowRewardVideoBinding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_result_show_reward_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyWithdrawResultShowRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyWithdrawResultShowRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the root gets no layout parameters from any container until the
    // caller adds it.
    return ViewDataBinding.<DialogDailyWithdrawResultShowRewardVideoBinding>inflateInternal(inflater, R.layout.dialog_daily_withdraw_result_show_reward_video, null, false, component);
  }

  public static DialogDailyWithdrawResultShowRewardVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailyWithdrawResultShowRewardVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and narrows the returned
    // ViewDataBinding to this type.
    return (DialogDailyWithdrawResultShowRewardVideoBinding)bind(component, view, R.layout.dialog_daily_withdraw_result_show_reward_video);
  }
}
