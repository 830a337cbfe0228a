/*
 * Gives typed access to the activity_mob_reward_load_prompt layout and its two id-bearing views: a
 * Lottie animation view and an image view. The concrete subclass maps the inflated tree into an
 * array and passes the two views to the constructor here, which stores them in final fields. The
 * static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_mob_reward_load_prompt. The bind overloads end in the base class's lookup on
 * an existing view. Overloads without a component use DataBindingUtil's default component.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of activity_mob_reward_load_prompt.
 */
public abstract class ActivityMobRewardLoadPromptBinding extends ViewDataBinding {
  /**
   * The Lottie animation view, taken from slot 1 of the mapped array; annotated non-null and fixed
   * after construction.
   */
  @NonNull
  public final LottieAnimationView rewardLoadPromptAnim;

  /**
   * The image view, taken from slot 2 of the mapped array; annotated non-null and fixed after
   * construction.
   */
  @NonNull
  public final ImageView rewardLoadPromptClose;

  /**
   * The views arrive already cast. Parameter order, not array order, decides which field each one
   * fills, so the subclass must pass them in this order.
   */
  protected ActivityMobRewardLoadPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView rewardLoadPromptAnim, ImageView rewardLoadPromptClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardLoadPromptAnim = rewardLoadPromptAnim;
    this.rewardLoadPromptClose = rewardLoadPromptClose;
  }

  @NonNull
  public static ActivityMobRewardLoadPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobRewardLoadPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params, and a null
    // root gives none.
    return ViewDataBinding.<ActivityMobRewardLoadPromptBinding>inflateInternal(inflater, R.layout.activity_mob_reward_load_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobRewardLoadPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobRewardLoadPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return ViewDataBinding.<ActivityMobRewardLoadPromptBinding>inflateInternal(inflater, R.layout.activity_mob_reward_load_prompt, null, false, component);
  }

  public static ActivityMobRewardLoadPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobRewardLoadPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_mob_reward_load_prompt layout id, and the cast holds
    // only for views from that layout.
    return (ActivityMobRewardLoadPromptBinding)bind(component, view, R.layout.activity_mob_reward_load_prompt);
  }
}
