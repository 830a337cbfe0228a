/*
 * Holds the five setting rows of the user manager layout as public final SuperTextView fields and
 * offers static factories for an instance. The constructor stores views its subclass has already
 * found and cast. The inflate overloads build from R.layout.activity_user_manager, and the bind
 * overloads attach to a view already inflated from that layout. The overloads without a component
 * pass DataBindingUtil's default one to the Deprecated overloads.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.view.textview.SuperTextView;

public abstract class ActivityUserManagerBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvBindAliplay;

  @NonNull
  public final SuperTextView stvBindPhone;

  @NonNull
  public final SuperTextView stvModifyUserInfo;

  @NonNull
  public final SuperTextView stvRemoveUser;

  @NonNull
  public final SuperTextView stvSettingPasword;

  /**
   * Parameters are alphabetical by field name, which fixes the order of the subclass's casts;
   * _localFieldCount is handed to ViewDataBinding for observed-field tracking.
   */
  protected ActivityUserManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvBindAliplay, SuperTextView stvBindPhone, SuperTextView stvModifyUserInfo,
      SuperTextView stvRemoveUser, SuperTextView stvSettingPasword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvBindAliplay = stvBindAliplay;
    this.stvBindPhone = stvBindPhone;
    this.stvModifyUserInfo = stvModifyUserInfo;
    this.stvRemoveUser = stvRemoveUser;
    this.stvSettingPasword = stvSettingPasword;
  }

  @NonNull
  public static ActivityUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityUserManagerBinding>inflateInternal(inflater, R.layout.activity_user_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserManagerBinding>inflateInternal(inflater, R.layout.activity_user_manager, null, false, component);
  }

  public static ActivityUserManagerBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class DataBindingUtil builds for the view.
    return (ActivityUserManagerBinding)bind(component, view, R.layout.activity_user_manager);
  }
}
