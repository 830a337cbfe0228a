/*
 * Exposes the views of the dialog_short_video_reward layout as typed, non-null final fields, with
 * static factories that produce a binding for that layout. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view tree that is
 * already inflated. The forms without a component only add DataBindingUtil's default component
 * before delegating, so every path reaches the same code. A concrete subclass fills the fields
 * once through the protected constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

@SuppressWarnings("unchecked")
public abstract class DialogShortVideoRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cstContent;

  @NonNull
  public final AppCompatImageView imgBox;

  @NonNull
  public final AppCompatImageView imgDismiss;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final LinearLayout llayoutBtn;

  @NonNull
  public final LinearLayout llayoutMoeny;

  @NonNull
  public final TextView textAllCount;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textMoneyLabel;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive in alphabetical field order, not layout order, so a subclass must pass them in
   * exactly this sequence. Swapping two arguments of the same type, such as textMoney and
   * textTitle, still compiles but binds the wrong view.
   */
  protected DialogShortVideoRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cstContent, AppCompatImageView imgBox, AppCompatImageView imgDismiss,
      AppCompatImageView imgTitle, LinearLayout llayoutBtn, LinearLayout llayoutMoeny,
      TextView textAllCount, TextView textBtn, TextView textMoney, TextView textMoneyLabel,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cstContent = cstContent;
    this.imgBox = imgBox;
    this.imgDismiss = imgDismiss;
    this.imgTitle = imgTitle;
    this.llayoutBtn = llayoutBtn;
    this.llayoutMoeny = llayoutMoeny;
    this.textAllCount = textAllCount;
    this.textBtn = textBtn;
    this.textMoney = textMoney;
    this.textMoneyLabel = textMoneyLabel;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogShortVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, yet the returned binding still
    // describes this dialog layout and not the parent.
    return ViewDataBinding.<DialogShortVideoRewardBinding>inflateInternal(inflater, R.layout.dialog_short_video_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShortVideoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the caller
    // must attach the returned root itself.
    return ViewDataBinding.<DialogShortVideoRewardBinding>inflateInternal(inflater, R.layout.dialog_short_video_reward, null, false, component);
  }

  public static DialogShortVideoRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShortVideoRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the top view of dialog_short_video_reward; pass that root, not one of its
    // children.
    return (DialogShortVideoRewardBinding)bind(component, view, R.layout.dialog_short_video_reward);
  }
}
