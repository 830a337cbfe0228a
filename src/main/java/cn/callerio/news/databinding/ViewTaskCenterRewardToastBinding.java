/*
 * Exposes ten final view fields for view_task_center_reward_toast, along with the static factories
 * that create the binding. Each inflate or bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.view_task_center_reward_toast. The library builds the
 * binding instance, which passes the views it found to the protected constructor in field-name
 * order. Fields are set once and never reassigned, so a caller can read them as soon as a factory
 * returns.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of view_task_center_reward_toast.
 */
public abstract class ViewTaskCenterRewardToastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout doubleContainer;

  @NonNull
  public final TextView doubleTextCoin;

  @NonNull
  public final TextView doubleTextRedBox;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgRedBox;

  /**
   * This field is the layout's root view itself, taken from slot 0 by the subclass, not a child
   * found by id.
   */
  @NonNull
  public final RelativeLayout rlvContainer;

  @NonNull
  public final LinearLayout singleContainer;

  @NonNull
  public final ImageView singleImgContent;

  @NonNull
  public final TextView singleTextContent;

  @NonNull
  public final TextView singleTextTitle;

  /**
   * Parameter order follows the field declarations; the subclass maps its slot numbers onto it,
   * for example slot 5 to doubleContainer and slot 0 to rlvContainer. _localFieldCount sizes the
   * base class's observed-field tracking, and the subclass passes 0.
   */
  protected ViewTaskCenterRewardToastBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout doubleContainer, TextView doubleTextCoin, TextView doubleTextRedBox, ImageView imgCoin, ImageView imgRedBox, RelativeLayout rlvContainer, LinearLayout singleContainer, ImageView singleImgContent, TextView singleTextContent, TextView singleTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleContainer = doubleContainer;
    this.doubleTextCoin = doubleTextCoin;
    this.doubleTextRedBox = doubleTextRedBox;
    this.imgCoin = imgCoin;
    this.imgRedBox = imgRedBox;
    this.rlvContainer = rlvContainer;
    this.singleContainer = singleContainer;
    this.singleImgContent = singleImgContent;
    this.singleTextContent = singleTextContent;
    this.singleTextTitle = singleTextTitle;
  }

  @NonNull
  public static ViewTaskCenterRewardToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTaskCenterRewardToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout parameters
    // and returns a detached view.
    return ViewDataBinding.<ViewTaskCenterRewardToastBinding>inflateInternal(inflater, R.layout.view_task_center_reward_toast, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTaskCenterRewardToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTaskCenterRewardToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_* attributes yield no LayoutParams, and the caller
    // attaches the view.
    return ViewDataBinding.<ViewTaskCenterRewardToastBinding>inflateInternal(inflater, R.layout.view_task_center_reward_toast, null, false, component);
  }

  public static ViewTaskCenterRewardToastBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; views are looked up instead of inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTaskCenterRewardToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by layout id, and the result is cast to this type.
    return (ViewTaskCenterRewardToastBinding)bind(component, view, R.layout.view_task_center_reward_toast);
  }
}
