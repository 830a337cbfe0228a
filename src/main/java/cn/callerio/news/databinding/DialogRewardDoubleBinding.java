/*
 * Gives typed access to the id-bearing views of dialog_reward_double, among them the prize image,
 * score and prompt text, the action row with its play icon, title and extra text, the close button
 * with its timer, and the included media binding. Static inflate and bind overloads without a
 * component argument forward to the component-taking overloads with DataBindingUtil's default
 * component. Those overloads ask ViewDataBinding to build the binding for the layout id. The
 * concrete subclass assigns all final fields once, in its constructor.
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
 * References to the id-bearing views of dialog_reward_double.
 */
public abstract class DialogRewardDoubleBinding extends ViewDataBinding {
  /**
   * A LinearLayout, not a TextView, because it is the row that holds the play icon, action title
   * and extra action text.
   */
  @NonNull
  public final LinearLayout rewardDoubleAction;

  @NonNull
  public final TextView rewardDoubleActionMore;

  @NonNull
  public final ImageView rewardDoubleActionPlay;

  @NonNull
  public final TextView rewardDoubleActionTitle;

  @NonNull
  public final ImageView rewardDoubleClose;

  @NonNull
  public final TextView rewardDoubleCloseTime;

  /**
   * Holds the binding of the included list-flow layout. Views inside that layout are reached
   * through its fields, and the concrete subclass invalidates, checks and executes it together
   * with this binding.
   */
  @NonNull
  public final MobViewDialogListFlowBinding rewardDoubleMedia;

  @NonNull
  public final ImageView rewardDoublePrize;

  @NonNull
  public final TextView rewardDoublePrompt;

  @NonNull
  public final TextView rewardDoubleScore;

  /**
   * Parameters come in a fixed order that the subclass fills from its eleven-slot array, so the
   * order of slots and the order of parameters differ.
   */
  protected DialogRewardDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rewardDoubleAction, TextView rewardDoubleActionMore, ImageView rewardDoubleActionPlay, TextView rewardDoubleActionTitle, ImageView rewardDoubleClose, TextView rewardDoubleCloseTime, MobViewDialogListFlowBinding rewardDoubleMedia, ImageView rewardDoublePrize, TextView rewardDoublePrompt, TextView rewardDoubleScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDoubleAction = rewardDoubleAction;
    this.rewardDoubleActionMore = rewardDoubleActionMore;
    this.rewardDoubleActionPlay = rewardDoubleActionPlay;
    this.rewardDoubleActionTitle = rewardDoubleActionTitle;
    this.rewardDoubleClose = rewardDoubleClose;
    this.rewardDoubleCloseTime = rewardDoubleCloseTime;
    this.rewardDoubleMedia = rewardDoubleMedia;
    this.rewardDoublePrize = rewardDoublePrize;
    this.rewardDoublePrompt = rewardDoublePrompt;
    this.rewardDoubleScore = rewardDoubleScore;
  }

  @NonNull
  public static DialogRewardDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated root is also added
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardDoubleBinding>inflateInternal(inflater, R.layout.dialog_reward_double, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without container layout parameters
    // until the caller adds it to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardDoubleBinding>inflateInternal(inflater, R.layout.dialog_reward_double, null, false, component);
  }

  public static DialogRewardDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets the library create the binding it registers for dialog_reward_double on the given view,
    // then casts it to this type.
    return (DialogRewardDoubleBinding)bind(component, view, R.layout.dialog_reward_double);
  }
}
