/*
 * Holds typed references to the six id-bearing views of dialog_reward_video_award, one of them the
 * binding of an included layout. The inflate overloads resolve to ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads to the library bind with the same id. The forms
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_reward_video_award.
 */
public abstract class DialogRewardVideoAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView awardVideoAction;

  @NonNull
  public final TextView awardVideoActionMore;

  @NonNull
  public final ImageView awardVideoClose;

  /**
   * Binding of the included mob_view_dialog_list_flow layout; its views are reached through that
   * binding's fields.
   */
  @NonNull
  public final MobViewDialogListFlowBinding awardVideoMedia;

  @NonNull
  public final TextView awardVideoScore;

  @NonNull
  public final TextView awardVideoTitle;

  /**
   * Assigns the references as given. awardVideoAction, awardVideoActionMore, awardVideoScore and
   * awardVideoTitle are all TextViews, so their order is checked only by position.
   */
  protected DialogRewardVideoAwardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView awardVideoAction, TextView awardVideoActionMore, ImageView awardVideoClose, MobViewDialogListFlowBinding awardVideoMedia, TextView awardVideoScore, TextView awardVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardVideoAction = awardVideoAction;
    this.awardVideoActionMore = awardVideoActionMore;
    this.awardVideoClose = awardVideoClose;
    this.awardVideoMedia = awardVideoMedia;
    this.awardVideoScore = awardVideoScore;
    this.awardVideoTitle = awardVideoTitle;
  }

  @NonNull
  public static DialogRewardVideoAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters only; true also adds the
    // inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardVideoAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardVideoAwardBinding>inflateInternal(inflater, R.layout.dialog_reward_video_award, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardVideoAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardVideoAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardVideoAwardBinding>inflateInternal(inflater, R.layout.dialog_reward_video_award, null, false, component);
  }

  public static DialogRewardVideoAwardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_reward_video_award instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardVideoAwardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardVideoAwardBinding)bind(component, view, R.layout.dialog_reward_video_award);
  }
}
