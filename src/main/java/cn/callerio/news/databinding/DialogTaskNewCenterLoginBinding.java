/*
 * Holds final references to the ten views of the dialog_task_new_center_login layout, including
 * its RelativeLayout root as rlLoginLayout. Static factories inflate the layout or bind a view
 * already inflated from it. Every overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using either the caller's component or
 * DataBindingUtil's default. The concrete subclass assigns the fields once in its constructor.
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract; instances come from a subclass that maps the layout's views into these fields.
 */
public abstract class DialogTaskNewCenterLoginBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivActivityLottie;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgreement;

  /**
   * Root of the layout, filled from slot 0 of the subclass's mapped view array.
   */
  @NonNull
  public final RelativeLayout rlLoginLayout;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvAgreement4;

  @NonNull
  public final TextView tvAgreement5;

  @NonNull
  public final TextView tvLoginButton;

  /**
   * Stores the views in parameter order. The four agreement TextViews and the ImageViews share
   * types with their neighbours, so only the subclass's argument order keeps them apart.
   */
  protected DialogTaskNewCenterLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivActivityLottie, ImageView ivAgreement,
      ImageView ivClose, LinearLayout llAgreement, RelativeLayout rlLoginLayout,
      TextView tvAgreement1, TextView tvAgreement2, TextView tvAgreement4, TextView tvAgreement5,
      TextView tvLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivityLottie = ivActivityLottie;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.llAgreement = llAgreement;
    this.rlLoginLayout = rlLoginLayout;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreement4 = tvAgreement4;
    this.tvAgreement5 = tvAgreement5;
    this.tvLoginButton = tvLoginButton;
  }

  /**
   * Uses the default component. attachToRoot decides whether root becomes the parent or only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogTaskNewCenterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument overload delegates to.
   */
  @Deprecated
  @NonNull
  public static DialogTaskNewCenterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskNewCenterLoginBinding>inflateInternal(inflater, R.layout.dialog_task_new_center_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static DialogTaskNewCenterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskNewCenterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskNewCenterLoginBinding>inflateInternal(inflater, R.layout.dialog_task_new_center_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogTaskNewCenterLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskNewCenterLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which holds only for a view from dialog_task_new_center_login.
    return (DialogTaskNewCenterLoginBinding)bind(component, view, R.layout.dialog_task_new_center_login);
  }
}
