/*
 * Exposes every view of the dialog_task_center_user_return layout as a final field, and gives
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * inflate and bind overload passes the same layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The binding component comes either from the caller or from
 * DataBindingUtil's default. The concrete subclass fills the fields once in its constructor, so
 * callers can read them directly after any factory returns.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.CircleImageView;
import cn.callerio.news.basic.widget.roundview.RoundTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.robinhood.ticker.TickerView;

/**
 * Abstract, so code only ever holds an instance of a subclass, such as the Impl that maps the
 * layout's views into these fields.
 */
public abstract class DialogTaskCenterUserReturnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgHeaderImage;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final ImageView guideHandImage;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final AppCompatImageView headBg;

  @NonNull
  public final FrameLayout headGroup;

  @NonNull
  public final AppCompatImageView headGroupBg;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout moneyLayout;

  /**
   * Root ConstraintLayout of the layout, which the subclass reads from slot 0 of its mapped view
   * array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TickerView tvMoney;

  @NonNull
  public final RoundTextView tvTips;

  @NonNull
  public final TextView tvUnit;

  /**
   * Stores each view handed in by the subclass. _localFieldCount tells the base class how many
   * observable fields to track, and the Impl passes 0.
   */
  protected DialogTaskCenterUserReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgHeaderImage, LinearLayout btnConfirm, AppCompatImageView buttonIcon,
      ConstraintLayout contentGroup, ImageView guideHandImage, CircleImageView head,
      AppCompatImageView headBg, FrameLayout headGroup, AppCompatImageView headGroupBg,
      ImageView ivBag, AppCompatImageView ivClose, LottieAnimationView lottieView,
      LinearLayout moneyLayout, ConstraintLayout rootView, TextView textBtn, TextView title,
      TickerView tvMoney, RoundTextView tvTips, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHeaderImage = bgHeaderImage;
    this.btnConfirm = btnConfirm;
    this.buttonIcon = buttonIcon;
    this.contentGroup = contentGroup;
    this.guideHandImage = guideHandImage;
    this.head = head;
    this.headBg = headBg;
    this.headGroup = headGroup;
    this.headGroupBg = headGroupBg;
    this.ivBag = ivBag;
    this.ivClose = ivClose;
    this.lottieView = lottieView;
    this.moneyLayout = moneyLayout;
    this.rootView = rootView;
    this.textBtn = textBtn;
    this.title = title;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the caller must add the view itself.
   */
  @NonNull
  public static DialogTaskCenterUserReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument overload delegates to. The type argument on
   * inflateInternal fixes the return type, so no cast is needed.
   */
  @Deprecated
  @NonNull
  public static DialogTaskCenterUserReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterUserReturnBinding>inflateInternal(inflater, R.layout.dialog_task_center_user_return, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout parameters are applied.
   */
  @NonNull
  public static DialogTaskCenterUserReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterUserReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterUserReturnBinding>inflateInternal(inflater, R.layout.dialog_task_center_user_return, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static DialogTaskCenterUserReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterUserReturnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast is needed. It holds only when
    // view was inflated from dialog_task_center_user_return.
    return (DialogTaskCenterUserReturnBinding)bind(component, view, R.layout.dialog_task_center_user_return);
  }
}
