/*
 * Holds typed references to the views with ids in the dialog_reward_clock_in layout, and offers
 * static factories that either inflate that layout or attach to a view tree that already exists.
 * Each inflate or bind overload without a component argument forwards to its counterpart, passing
 * DataBindingUtil's default component. Those counterparts hand the layout id to ViewDataBinding,
 * which creates the concrete subclass. That subclass sets these final fields once, in the
 * constructor.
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
 * References to the id-bearing views of dialog_reward_clock_in.
 */
public abstract class DialogRewardClockInBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView dialogTitleIcon;

  @NonNull
  public final LinearLayout dialogTitleLayout;

  /**
   * Not a view but the binding of the included list-flow layout. Reach its views through this
   * object. The concrete subclass invalidates, checks and executes it together with this binding.
   */
  @NonNull
  public final MobViewDialogListFlowBinding rewardClockInMedia;

  /**
   * Views arrive in the order the subclass passes them out of its binding array, and the local
   * field count goes straight to the base class.
   */
  protected DialogRewardClockInBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeText, TextView countDownTime, ImageView dialogClose, TextView dialogDesc, TextView dialogTitle, ImageView dialogTitleIcon, LinearLayout dialogTitleLayout, MobViewDialogListFlowBinding rewardClockInMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.countDownTime = countDownTime;
    this.dialogClose = dialogClose;
    this.dialogDesc = dialogDesc;
    this.dialogTitle = dialogTitle;
    this.dialogTitleIcon = dialogTitleIcon;
    this.dialogTitleLayout = dialogTitleLayout;
    this.rewardClockInMedia = rewardClockInMedia;
  }

  @NonNull
  public static DialogRewardClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardClockInBinding>inflateInternal(inflater, R.layout.dialog_reward_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false. The root is therefore returned detached,
    // with no layout parameters taken from a container, and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardClockInBinding>inflateInternal(inflater, R.layout.dialog_reward_clock_in, null, false, component);
  }

  public static DialogRewardClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardClockInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding class registered for
    // dialog_reward_clock_in, so the view given should be the root of that layout.
    return (DialogRewardClockInBinding)bind(component, view, R.layout.dialog_reward_clock_in);
  }
}
