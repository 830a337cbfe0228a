/*
 * Exposes the nine id-bearing views of the dialog_double_reward layout as public final fields and
 * offers typed inflate and bind entry points for it. The calls without a component argument fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass R.layout.dialog_double_reward to ViewDataBinding's helpers. The fields are set once,
 * through the protected constructor, by the subclass that maps the views.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_double_reward.
 */
public abstract class DialogDoubleRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final ImageView imgVideo;

  /**
   * This is the child whose id is root_view, not the binding's top-level view. getRoot() returns
   * the outer ConstraintLayout that contains it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textCoin;

  @NonNull
  public final TextView textCoinLabel;

  @NonNull
  public final TextView textRedBox;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive in alphabetical order of field name rather than layout order, so each argument
   * must match its field by position.
   */
  protected DialogDoubleRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDismiss, ImageView imgVideo, ConstraintLayout rootView, TextView textBottom, TextView textBtn, TextView textCoin, TextView textCoinLabel, TextView textRedBox, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDismiss = imgDismiss;
    this.imgVideo = imgVideo;
    this.rootView = rootView;
    this.textBottom = textBottom;
    this.textBtn = textBtn;
    this.textCoin = textCoin;
    this.textCoinLabel = textCoinLabel;
    this.textRedBox = textRedBox;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only provides layout
   * params.
   */
  @NonNull
  @Deprecated
  public static DialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDoubleRewardBinding>inflateInternal(inflater, R.layout.dialog_double_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the returned root has no layout params yet.
   */
  @NonNull
  @Deprecated
  public static DialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDoubleRewardBinding>inflateInternal(inflater, R.layout.dialog_double_reward, null, false, component);
  }

  public static DialogDoubleRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the view to the base lookup for R.layout.dialog_double_reward and casts the result to
   * this type.
   */
  @Deprecated
  public static DialogDoubleRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDoubleRewardBinding)bind(component, view, R.layout.dialog_double_reward);
  }
}
