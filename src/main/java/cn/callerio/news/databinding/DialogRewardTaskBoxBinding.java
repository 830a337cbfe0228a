/*
 * Gives typed access to the views of the dialog_reward_task_box layout: eight plain views and one
 * nested binding for an included layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and every bind overload passes
 * an inflated view to the library's bind, so both routes yield the binding for this layout.
 * Overloads that take no component fill it in from DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_reward_task_box.
 */
public abstract class DialogRewardTaskBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView rewardTaskBoxAction;

  @NonNull
  public final TextView rewardTaskBoxActionLabel;

  @NonNull
  public final ImageView rewardTaskBoxCase;

  @NonNull
  public final TextView rewardTaskBoxDesc;

  /**
   * Not a view but the binding of the included mob_view_dialog_list_flow layout; that layout's
   * views are reached through its own fields.
   */
  @NonNull
  public final MobViewDialogListFlowBinding rewardTaskBoxMedia;

  @NonNull
  public final TextView rewardTaskBoxScore;

  @NonNull
  public final ImageView rewardTaskBoxTitleBg;

  @NonNull
  public final TextView rewardTaskDirectlyReceive;

  /**
   * Only stores what it is given; the caller looks the views up in the inflated tree. Several
   * parameters share a type, so swapping two TextView arguments would still compile but would bind
   * the wrong views.
   */
  protected DialogRewardTaskBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView rewardTaskBoxAction, TextView rewardTaskBoxActionLabel, ImageView rewardTaskBoxCase, TextView rewardTaskBoxDesc, MobViewDialogListFlowBinding rewardTaskBoxMedia, TextView rewardTaskBoxScore, ImageView rewardTaskBoxTitleBg, TextView rewardTaskDirectlyReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rewardTaskBoxAction = rewardTaskBoxAction;
    this.rewardTaskBoxActionLabel = rewardTaskBoxActionLabel;
    this.rewardTaskBoxCase = rewardTaskBoxCase;
    this.rewardTaskBoxDesc = rewardTaskBoxDesc;
    this.rewardTaskBoxMedia = rewardTaskBoxMedia;
    this.rewardTaskBoxScore = rewardTaskBoxScore;
    this.rewardTaskBoxTitleBg = rewardTaskBoxTitleBg;
    this.rewardTaskDirectlyReceive = rewardTaskDirectlyReceive;
  }

  @NonNull
  public static DialogRewardTaskBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot false only lends layout
    // parameters; with true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardTaskBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardTaskBoxBinding>inflateInternal(inflater, R.layout.dialog_reward_task_box, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardTaskBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardTaskBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardTaskBoxBinding>inflateInternal(inflater, R.layout.dialog_reward_task_box, null, false, component);
  }

  public static DialogRewardTaskBoxBinding bind(@NonNull View view) {
    // Expects the root of a view that was inflated from dialog_reward_task_box.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardTaskBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardTaskBoxBinding)bind(component, view, R.layout.dialog_reward_task_box);
  }
}
