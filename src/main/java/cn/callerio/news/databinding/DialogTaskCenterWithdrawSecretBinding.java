/*
 * Holds final references to nine views of the dialog_task_center_withdraw_secret layout, with
 * static factories that inflate that layout or bind an existing view through the data binding
 * library. All overloads use the same layout id. They differ only in how the parent is handled and
 * in whether the caller or DataBindingUtil supplies the component. The root view has no field
 * here, so callers reach it through ViewDataBinding's getRoot().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundTextView;

/**
 * Abstract; a subclass such as the Impl supplies the mapped views to the constructor.
 */
public abstract class DialogTaskCenterWithdrawSecretBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView guideHandImage;

  @NonNull
  public final AppCompatImageView headBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView tips;

  /**
   * Assigns each view once. Five AppCompatImageView parameters share a type, so only the
   * subclass's argument order decides which image lands in which field.
   */
  protected DialogTaskCenterWithdrawSecretBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView background, RoundTextView button, TextView desc,
      AppCompatImageView guideHandImage, AppCompatImageView headBg, AppCompatImageView ivClose,
      AppCompatImageView line, TextView task, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.button = button;
    this.desc = desc;
    this.guideHandImage = guideHandImage;
    this.headBg = headBg;
    this.ivClose = ivClose;
    this.line = line;
    this.task = task;
    this.tips = tips;
  }

  /**
   * Uses the default component. With attachToRoot true the view is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static DialogTaskCenterWithdrawSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the three-argument form delegates to.
   */
  @Deprecated
  @NonNull
  public static DialogTaskCenterWithdrawSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterWithdrawSecretBinding>inflateInternal(inflater, R.layout.dialog_task_center_withdraw_secret, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static DialogTaskCenterWithdrawSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterWithdrawSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterWithdrawSecretBinding>inflateInternal(inflater, R.layout.dialog_task_center_withdraw_secret, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogTaskCenterWithdrawSecretBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterWithdrawSecretBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which holds only for views inflated from
    // dialog_task_center_withdraw_secret.
    return (DialogTaskCenterWithdrawSecretBinding)bind(component, view, R.layout.dialog_task_center_withdraw_secret);
  }
}
