/*
 * Exposes the three views of dialog_reward_prompt, the ivRewardPromptBackground and
 * rewardTypeImage images and the tvRewardPromptCoin text, together with the static ways to obtain
 * them. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and
 * bind wraps a view tree that already exists. The non-deprecated forms only insert
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogRewardPromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRewardPromptBackground;

  @NonNull
  public final ImageView rewardTypeImage;

  @NonNull
  public final TextView tvRewardPromptCoin;

  /**
   * ivRewardPromptBackground and rewardTypeImage are both ImageView, so their argument order must
   * match the subclass's slot 1 and slot 2.
   */
  protected DialogRewardPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRewardPromptBackground, ImageView rewardTypeImage, TextView tvRewardPromptCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRewardPromptBackground = ivRewardPromptBackground;
    this.rewardTypeImage = rewardTypeImage;
    this.tvRewardPromptCoin = tvRewardPromptCoin;
  }

  @NonNull
  public static DialogRewardPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogRewardPromptBinding>inflateInternal(inflater, R.layout.dialog_reward_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<DialogRewardPromptBinding>inflateInternal(inflater, R.layout.dialog_reward_prompt, null, false, component);
  }

  public static DialogRewardPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which binding class the base bind creates, so the cast matches.
    return (DialogRewardPromptBinding)bind(component, view, R.layout.dialog_reward_prompt);
  }
}
