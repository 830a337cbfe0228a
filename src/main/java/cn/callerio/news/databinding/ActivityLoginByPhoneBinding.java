/*
 * Holds the fourteen id-bearing views of activity_login_by_phone, which are EditTexts, ImageViews,
 * LinearLayouts and TextViews. It also offers static factories that inflate that layout or wrap a
 * tree already inflated from it. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which passes the
 * layout id to ViewDataBinding. The subclass locates the views and supplies them through the
 * protected constructor, after which every field is fixed.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of activity_login_by_phone.
 */
public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor. Callers may read them as
   * soon as inflate or bind returns, and they stay the same views for the binding's life.
   */
  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivDeletePwd;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final TextView registerLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvShowPassword;

  /**
   * The view parameters come in alphabetical field order, not layout order. Several neighbours
   * share a type, such as the two EditTexts, the four ImageViews and the six TextViews, so a
   * misplaced argument would still compile but bind the wrong view.
   */
  protected ActivityLoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etLoginPhone, EditText etLoginPwd, ImageView ivAgreement, ImageView ivClose, ImageView ivDeletePhone, ImageView ivDeletePwd, LinearLayout llContainer1, LinearLayout llContainer2, TextView registerLayout, TextView tvAgreement, TextView tvContactService, TextView tvForgotPwd, TextView tvLogin, TextView tvShowPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginPhone = etLoginPhone;
    this.etLoginPwd = etLoginPwd;
    this.ivAgreement = ivAgreement;
    this.ivClose = ivClose;
    this.ivDeletePhone = ivDeletePhone;
    this.ivDeletePwd = ivDeletePwd;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.registerLayout = registerLayout;
    this.tvAgreement = tvAgreement;
    this.tvContactService = tvContactService;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLogin = tvLogin;
    this.tvShowPassword = tvShowPassword;
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds the same view tree.
    return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This form ends with a null parent and a false attach flag, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByPhoneBinding>inflateInternal(inflater, R.layout.activity_login_by_phone, null, false, component);
  }

  public static ActivityLoginByPhoneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_login_by_phone rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the fixed layout id, which is cast down
    // to this type.
    return (ActivityLoginByPhoneBinding)bind(component, view, R.layout.activity_login_by_phone);
  }
}
