/*
 * Holds typed references to the views of the dialog_return_user_c_read_layout layout and provides
 * the static methods that create them. The inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. Both paths end
 * in the concrete subclass, whose constructor looks the views up and passes them here. The
 * non-deprecated overloads only fill in DataBindingUtil.getDefaultComponent() and delegate to
 * their deprecated twins, so every creation path uses the same layout id. The fields are final and
 * are set once, in the constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundConstraintLayout;
import cn.callerio.news.basic.widget.roundview.RoundFrameLayout;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;
import cn.callerio.news.view.JdTextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogReturnUserCReadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout bgCenter;

  @NonNull
  public final Space bottomLine;

  @NonNull
  public final RoundLinearLayout button;

  @NonNull
  public final RoundConstraintLayout content;

  @NonNull
  public final AppCompatImageView headBg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout priceGroup;

  @NonNull
  public final LottieAnimationView progressGroup;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final JdTextView textMoeny;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final LinearLayout textTopGroup;

  @NonNull
  public final TextView tips;

  /**
   * Stores each view in parameter order, so callers must keep that order. Several arguments share
   * a type, such as headBg and imgClose, and swapping them would still compile but bind the wrong
   * views.
   */
  protected DialogReturnUserCReadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundFrameLayout bgCenter, Space bottomLine, RoundLinearLayout button,
      RoundConstraintLayout content, AppCompatImageView headBg, AppCompatImageView imgClose,
      ImageView ivHead, LinearLayout priceGroup, LottieAnimationView progressGroup,
      TextView textBtn, JdTextView textMoeny, TextView textTop, LinearLayout textTopGroup,
      TextView tips) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCenter = bgCenter;
    this.bottomLine = bottomLine;
    this.button = button;
    this.content = content;
    this.headBg = headBg;
    this.imgClose = imgClose;
    this.ivHead = ivHead;
    this.priceGroup = priceGroup;
    this.progressGroup = progressGroup;
    this.textBtn = textBtn;
    this.textMoeny = textMoeny;
    this.textTop = textTop;
    this.textTopGroup = textTopGroup;
    this.tips = tips;
  }

  @NonNull
  public static DialogReturnUserCReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnUserCReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters; with a null root nothing is attached.
    return ViewDataBinding.<DialogReturnUserCReadLayoutBinding>inflateInternal(inflater, R.layout.dialog_return_user_c_read_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReturnUserCReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnUserCReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a container until it is added to one.
    return ViewDataBinding.<DialogReturnUserCReadLayoutBinding>inflateInternal(inflater, R.layout.dialog_return_user_c_read_layout, null, false, component);
  }

  public static DialogReturnUserCReadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnUserCReadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here fixes which binding class the base bind produces, which is why the
    // cast to this type holds.
    return (DialogReturnUserCReadLayoutBinding)bind(component, view, R.layout.dialog_return_user_c_read_layout);
  }
}
