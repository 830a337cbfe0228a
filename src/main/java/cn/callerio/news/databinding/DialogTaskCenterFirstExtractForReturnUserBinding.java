/*
 * Gives typed, non-null access to twenty-four views of
 * dialog_task_center_first_extract_for_return_user, plus static factories that inflate that layout
 * or wrap an existing root. The inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads end in ViewDataBinding.bind. The variants without a component
 * only add DataBindingUtil's default. A concrete subclass supplies every view through the
 * protected constructor, which assigns each final field exactly once.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundConstraintLayout;
import cn.callerio.news.basic.widget.roundview.RoundFrameLayout;

@SuppressWarnings("unchecked")
public abstract class DialogTaskCenterFirstExtractForReturnUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView alipayTips;

  /**
   * bgCenter and dialogContent use the app's roundview container classes, so the layout must
   * declare those exact classes for these views.
   */
  @NonNull
  public final RoundFrameLayout bgCenter;

  /**
   * Held only as a plain View; no narrower type is assumed.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RoundConstraintLayout dialogContent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgVideo;

  /**
   * ivHead and withdrawIcon2 are plain ImageView fields, unlike the AppCompatImageView icons, so
   * only ImageView methods are available on them without a cast.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llayoutBtn;

  @NonNull
  public final LinearLayout nicknameGroup;

  /**
   * A RoundConstraintLayout container; its text lives in the separate notificationText field.
   */
  @NonNull
  public final RoundConstraintLayout notification;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final LinearLayout paymentChannels;

  @NonNull
  public final LinearLayout priceGroup;

  @NonNull
  public final AppCompatImageView receiveImageTips;

  @NonNull
  public final TextView textBottomBtn;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textMoeny;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final LinearLayout textTopGroup;

  @NonNull
  public final AppCompatImageView tipsIcon;

  @NonNull
  public final AppCompatImageView withdrawIcon;

  @NonNull
  public final ImageView withdrawIcon2;

  /**
   * Twenty-four views follow the three base arguments in field order. Several share the TextView,
   * LinearLayout or AppCompatImageView type, so a caller that swaps two of them still compiles but
   * binds the wrong view.
   */
  protected DialogTaskCenterFirstExtractForReturnUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alipayTips, RoundFrameLayout bgCenter, View bottomLine,
      RoundConstraintLayout dialogContent, AppCompatImageView imgClose,
      AppCompatImageView imgHeader, AppCompatImageView imgVideo, ImageView ivHead,
      LinearLayout llayoutBtn, LinearLayout nicknameGroup, RoundConstraintLayout notification,
      TextView notificationText, LinearLayout paymentChannels, LinearLayout priceGroup,
      AppCompatImageView receiveImageTips, TextView textBottomBtn, TextView textBtn,
      TextView textMoeny, TextView textName, TextView textTop, LinearLayout textTopGroup,
      AppCompatImageView tipsIcon, AppCompatImageView withdrawIcon, ImageView withdrawIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayTips = alipayTips;
    this.bgCenter = bgCenter;
    this.bottomLine = bottomLine;
    this.dialogContent = dialogContent;
    this.imgClose = imgClose;
    this.imgHeader = imgHeader;
    this.imgVideo = imgVideo;
    this.ivHead = ivHead;
    this.llayoutBtn = llayoutBtn;
    this.nicknameGroup = nicknameGroup;
    this.notification = notification;
    this.notificationText = notificationText;
    this.paymentChannels = paymentChannels;
    this.priceGroup = priceGroup;
    this.receiveImageTips = receiveImageTips;
    this.textBottomBtn = textBottomBtn;
    this.textBtn = textBtn;
    this.textMoeny = textMoeny;
    this.textName = textName;
    this.textTop = textTop;
    this.textTopGroup = textTopGroup;
    this.tipsIcon = tipsIcon;
    this.withdrawIcon = withdrawIcon;
    this.withdrawIcon2 = withdrawIcon2;
  }

  @NonNull
  public static DialogTaskCenterFirstExtractForReturnUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. A parent with attachToRoot false only lends its
    // LayoutParams to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterFirstExtractForReturnUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterFirstExtractForReturnUserBinding>inflateInternal(inflater, R.layout.dialog_task_center_first_extract_for_return_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterFirstExtractForReturnUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterFirstExtractForReturnUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the returned root has no parent LayoutParams, and the caller must
    // add it.
    return ViewDataBinding.<DialogTaskCenterFirstExtractForReturnUserBinding>inflateInternal(inflater, R.layout.dialog_task_center_first_extract_for_return_user, null, false, component);
  }

  public static DialogTaskCenterFirstExtractForReturnUserBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterFirstExtractForReturnUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the root of dialog_task_center_first_extract_for_return_user; a child view
    // or another layout's root does not produce this type.
    return (DialogTaskCenterFirstExtractForReturnUserBinding)bind(component, view, R.layout.dialog_task_center_first_extract_for_return_user);
  }
}
