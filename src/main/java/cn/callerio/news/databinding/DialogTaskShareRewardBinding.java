/*
 * Gives typed access to the five id-bearing views of the dialog_task_share_reward layout. It can
 * inflate the layout or bind a view that is already inflated. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_task_share_reward, and each bind overload
 * ends in ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The implementing subclass looks up the views and passes
 * them to the protected constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_task_share_reward.
 */
public abstract class DialogTaskShareRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textTitle;

  /**
   * Keeps the views the subclass found in final fields, so the references do not change for the
   * life of the binding. _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  protected DialogTaskShareRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDismiss, ImageView imgTwo, ProgressBar progress, TextView textBtn, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDismiss = imgDismiss;
    this.imgTwo = imgTwo;
    this.progress = progress;
    this.textBtn = textBtn;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogTaskShareRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters to the inflated tree, as
    // LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskShareRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskShareRewardBinding>inflateInternal(inflater, R.layout.dialog_task_share_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskShareRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskShareRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<DialogTaskShareRewardBinding>inflateInternal(inflater, R.layout.dialog_task_share_reward, null, false, component);
  }

  public static DialogTaskShareRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskShareRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the lookup is keyed by
    // R.layout.dialog_task_share_reward.
    return (DialogTaskShareRewardBinding)bind(component, view, R.layout.dialog_task_share_reward);
  }
}
