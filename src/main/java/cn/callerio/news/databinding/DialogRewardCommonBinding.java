/*
 * Exposes the id-bearing views of the dialog_reward_common layout as final fields and supplies
 * static ways to obtain a binding for it. Inflate and bind overloads that take no component
 * delegate to the overloads that do, using DataBindingUtil's default component. Those in turn call
 * into ViewDataBinding with the layout id, which returns an instance of the concrete subclass.
 * Callers then reach the title, countdown, award amount, action views and the included media
 * binding directly through the fields.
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
 * References to the id-bearing views of dialog_reward_common.
 */
public abstract class DialogRewardCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardCommonAction;

  @NonNull
  public final TextView rewardCommonActionLabel;

  @NonNull
  public final TextView rewardCommonAwardAmount;

  @NonNull
  public final ImageView rewardCommonClose;

  @NonNull
  public final LinearLayout rewardCommonContainer;

  @NonNull
  public final TextView rewardCommonCountDown;

  /**
   * Binding of the included list-flow layout rather than a view. Its own fields give access to the
   * views inside it, and the concrete subclass rebinds it along with this one.
   */
  @NonNull
  public final MobViewDialogListFlowBinding rewardCommonMedia;

  @NonNull
  public final TextView rewardCommonTitle;

  /**
   * The subclass passes views in this parameter order, taking each one from a slot of its mapped
   * array, and sets the local field count.
   */
  protected DialogRewardCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rewardCommonAction, TextView rewardCommonActionLabel, TextView rewardCommonAwardAmount, ImageView rewardCommonClose, LinearLayout rewardCommonContainer, TextView rewardCommonCountDown, MobViewDialogListFlowBinding rewardCommonMedia, TextView rewardCommonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardCommonAction = rewardCommonAction;
    this.rewardCommonActionLabel = rewardCommonActionLabel;
    this.rewardCommonAwardAmount = rewardCommonAwardAmount;
    this.rewardCommonClose = rewardCommonClose;
    this.rewardCommonContainer = rewardCommonContainer;
    this.rewardCommonCountDown = rewardCommonCountDown;
    this.rewardCommonMedia = rewardCommonMedia;
    this.rewardCommonTitle = rewardCommonTitle;
  }

  @NonNull
  public static DialogRewardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through to the four-argument overload. attachToRoot decides
    // whether the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardCommonBinding>inflateInternal(inflater, R.layout.dialog_reward_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root is not attached and carries
    // no parent-supplied layout parameters until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardCommonBinding>inflateInternal(inflater, R.layout.dialog_reward_common, null, false, component);
  }

  public static DialogRewardCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding registered for dialog_reward_common on this view and casts
    // the result to this type.
    return (DialogRewardCommonBinding)bind(component, view, R.layout.dialog_reward_common);
  }
}
