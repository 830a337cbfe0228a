/*
 * Holds the views of the login layout as public final fields and offers static ways to get an
 * instance. The constructor fills every field once, from views its subclass has already found and
 * cast. The inflate overloads build the view tree from R.layout.activity_login_by_wechat, while
 * the bind overloads attach to a view that was already inflated from that layout. The overloads
 * without a component argument forward to the Deprecated ones and pass DataBindingUtil's default
 * component.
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
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;
import cn.callerio.news.view.JdTextView;

public abstract class ActivityLoginByWechatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeDialogHand;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView llAgreementHint;

  @NonNull
  public final TextView loginButtonHint;

  @NonNull
  public final ImageView loginButtonImage;

  @NonNull
  public final TextView loginButtonText;

  @NonNull
  public final LinearLayout loginTopLay;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvAgreement4;

  @NonNull
  public final TextView tvAgreement5;

  @NonNull
  public final RoundLinearLayout tvButton;

  @NonNull
  public final RelativeLayout tvButtonLay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final JdTextView tvPromptNum;

  @NonNull
  public final LinearLayout tvPromptNumLay;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass its casts in
   * exactly this order. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityLoginByWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeDialogHand, ImageView ivAgreement, ImageView ivClose, LinearLayout llAgreement,
      TextView llAgreementHint, TextView loginButtonHint, ImageView loginButtonImage,
      TextView loginButtonText, LinearLayout loginTopLay, TextView tvAgreement1,
      TextView tvAgreement2, TextView tvAgreement4, TextView tvAgreement5,
      RoundLinearLayout tvButton, RelativeLayout tvButtonLay, TextView tvPhone, TextView tvPrompt,
      JdTextView tvPromptNum, LinearLayout tvPromptNumLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeDialogHand = homeDialogHand;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.llAgreement = llAgreement;
    this.llAgreementHint = llAgreementHint;
    this.loginButtonHint = loginButtonHint;
    this.loginButtonImage = loginButtonImage;
    this.loginButtonText = loginButtonText;
    this.loginTopLay = loginTopLay;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreement4 = tvAgreement4;
    this.tvAgreement5 = tvAgreement5;
    this.tvButton = tvButton;
    this.tvButtonLay = tvButtonLay;
    this.tvPhone = tvPhone;
    this.tvPrompt = tvPrompt;
    this.tvPromptNum = tvPromptNum;
    this.tvPromptNumLay = tvPromptNumLay;
  }

  @NonNull
  public static ActivityLoginByWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root may be null, and then no
    // parent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object made for it, so the
    // result is the concrete subclass cast to this type.
    return ViewDataBinding.<ActivityLoginByWechatBinding>inflateInternal(inflater, R.layout.activity_login_by_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginByWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the (null, false) call below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByWechatBinding>inflateInternal(inflater, R.layout.activity_login_by_wechat, null, false, component);
  }

  public static ActivityLoginByWechatBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginByWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build for the given view.
    return (ActivityLoginByWechatBinding)bind(component, view, R.layout.activity_login_by_wechat);
  }
}
