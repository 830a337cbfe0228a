/*
 * Declares typed references to the hot-share dialog's views and the static entry points that
 * create them. The inflate overloads pass R.layout.dialog_task_center_hot_share_new to
 * inflateInternal, and the bind overloads attach to a view that is already inflated. Each overload
 * that takes no component fills one in from DataBindingUtil.getDefaultComponent and forwards to
 * its deprecated counterpart. The concrete subclass sets the final fields once through the
 * protected constructor.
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
import cn.callerio.news.view.JdTextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogTaskCenterHotShareNewBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final View hotShareBg;

  @NonNull
  public final RelativeLayout redPacketLayout;

  /**
   * Typed as the app's JdTextView, so the view at this id in the layout must be that class or the
   * subclass cast fails.
   */
  @NonNull
  public final JdTextView rewardScore;

  @NonNull
  public final TextView textAutoJump;

  @NonNull
  public final ShapeableImageView topImage;

  @NonNull
  public final ImageView topImageBg;

  @NonNull
  public final LinearLayout topImageLay;

  @NonNull
  public final TextView topUserName;

  /**
   * After the three base arguments, parameters follow field order. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected DialogTaskCenterHotShareNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionButton, ImageView bottomImage, ImageView closeIcon,
      ImageView handImage, View hotShareBg, RelativeLayout redPacketLayout,
      JdTextView rewardScore, TextView textAutoJump, ShapeableImageView topImage,
      ImageView topImageBg, LinearLayout topImageLay, TextView topUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bottomImage = bottomImage;
    this.closeIcon = closeIcon;
    this.handImage = handImage;
    this.hotShareBg = hotShareBg;
    this.redPacketLayout = redPacketLayout;
    this.rewardScore = rewardScore;
    this.textAutoJump = textAutoJump;
    this.topImage = topImage;
    this.topImageBg = topImageBg;
    this.topImageLay = topImageLay;
    this.topUserName = topUserName;
  }

  @NonNull
  public static DialogTaskCenterHotShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTaskCenterHotShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaching to it only when attachToRoot is
    // true, and returns the binding built for this layout id.
    return ViewDataBinding.<DialogTaskCenterHotShareNewBinding>inflateInternal(inflater, R.layout.dialog_task_center_hot_share_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterHotShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but without a parent, so the caller must add the returned
    // root view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTaskCenterHotShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater applies no parent layout params to
    // the root view.
    return ViewDataBinding.<DialogTaskCenterHotShareNewBinding>inflateInternal(inflater, R.layout.dialog_task_center_hot_share_new, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the same default component as inflate.
   */
  public static DialogTaskCenterHotShareNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTaskCenterHotShareNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from dialog_task_center_hot_share_new, so binding a view from
    // another layout does not give this type.
    return (DialogTaskCenterHotShareNewBinding)bind(component, view, R.layout.dialog_task_center_hot_share_new);
  }
}
