/*
 * Declares typed references to the login-reward dialog's views, among them four sets of layout,
 * name and money views numbered 1 to 4, a LottieAnimationView and a TickerView. It also provides
 * static factories tied to R.layout.dialog_task_center_login_reward. The overloads that take no
 * component fill one in from DataBindingUtil's default and forward to the deprecated forms. Those
 * forms hand off to ViewDataBinding, which builds the binding for that layout id. The concrete
 * subclass sets every field once through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.robinhood.ticker.TickerView;

public abstract class DialogTaskCenterLoginRewardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final ImageView guideHandImage;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView loginButtonImage;

  /**
   * The numbered fields form four sets. The subclass registers their ids in runs of layout, name,
   * money: slots 11–13 for set 1, 14–16 for set 2, 17–19 for set 3 and 20–22 for set 4.
   */
  @NonNull
  public final RelativeLayout loginUserLay1;

  @NonNull
  public final RelativeLayout loginUserLay2;

  @NonNull
  public final RelativeLayout loginUserLay3;

  @NonNull
  public final RelativeLayout loginUserLay4;

  @NonNull
  public final TextView loginUserMoney1;

  @NonNull
  public final TextView loginUserMoney2;

  @NonNull
  public final TextView loginUserMoney3;

  @NonNull
  public final TextView loginUserMoney4;

  @NonNull
  public final TextView loginUserName1;

  @NonNull
  public final TextView loginUserName2;

  @NonNull
  public final TextView loginUserName3;

  @NonNull
  public final TextView loginUserName4;

  @NonNull
  public final LinearLayout loginWithdrawUser;

  /**
   * Declared with the library view types, so the layout must use those exact classes at these ids
   * or the subclass cast fails.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout moneyLayout;

  /**
   * The layout's root ConstraintLayout, slot 0 in the subclass. Unlike the hot-share binding, the
   * root here is reachable through a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final ShapeableImageView topImage;

  @NonNull
  public final ImageView topImageBg;

  @NonNull
  public final RelativeLayout topImageLay;

  @NonNull
  public final TickerView tvMoney;

  @NonNull
  public final TextView tvUnit;

  /**
   * After the three base arguments, parameters follow field order exactly. Many of them share
   * TextView or RelativeLayout, so swapping two of them would compile but point fields at the
   * wrong views.
   */
  protected DialogTaskCenterLoginRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnConfirm, ImageView guideHandImage, ImageView ivBag,
      ImageView ivClose, ImageView loginButtonImage, RelativeLayout loginUserLay1,
      RelativeLayout loginUserLay2, RelativeLayout loginUserLay3, RelativeLayout loginUserLay4,
      TextView loginUserMoney1, TextView loginUserMoney2, TextView loginUserMoney3,
      TextView loginUserMoney4, TextView loginUserName1, TextView loginUserName2,
      TextView loginUserName3, TextView loginUserName4, LinearLayout loginWithdrawUser,
      LottieAnimationView lottieView, LinearLayout moneyLayout, ConstraintLayout rootView,
      TextView textBtn, ShapeableImageView topImage, ImageView topImageBg,
      RelativeLayout topImageLay, TickerView tvMoney, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.guideHandImage = guideHandImage;
    this.ivBag = ivBag;
    this.ivClose = ivClose;
    this.loginButtonImage = loginButtonImage;
    this.loginUserLay1 = loginUserLay1;
    this.loginUserLay2 = loginUserLay2;
    this.loginUserLay3 = loginUserLay3;
    this.loginUserLay4 = loginUserLay4;
    this.loginUserMoney1 = loginUserMoney1;
    this.loginUserMoney2 = loginUserMoney2;
    this.loginUserMoney3 = loginUserMoney3;
    this.loginUserMoney4 = loginUserMoney4;
    this.loginUserName1 = loginUserName1;
    this.loginUserName2 = loginUserName2;
    this.loginUserName3 = loginUserName3;
    this.loginUserName4 = loginUserName4;
    this.loginWithdrawUser = loginWithdrawUser;
    this.lottieView = lottieView;
    this.moneyLayout = moneyLayout;
    this.rootView = rootView;
    this.textBtn = textBtn;
    this.topImage = topImage;
    this.topImageBg = topImageBg;
    this.topImageLay = topImageLay;
    this.tvMoney = tvMoney;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DialogTaskCenterLoginRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and it is passed through as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTaskCenterLoginRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the login-reward layout against root, attaching to it only when attachToRoot is
    // true, and returns the binding created for that layout id.
    return ViewDataBinding.<DialogTaskCenterLoginRewardBinding>inflateInternal(inflater, R.layout.dialog_task_center_login_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterLoginRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root view is not attached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTaskCenterLoginRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater applies no parent layout params
    // to the root.
    return ViewDataBinding.<DialogTaskCenterLoginRewardBinding>inflateInternal(inflater, R.layout.dialog_task_center_login_reward, null, false, component);
  }

  public static DialogTaskCenterLoginRewardBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTaskCenterLoginRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_task_center_login_reward.
    return (DialogTaskCenterLoginRewardBinding)bind(component, view, R.layout.dialog_task_center_login_reward);
  }
}
