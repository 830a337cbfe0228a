/*
 * Gives typed access to the six views of the dialog_task_withdraw_progress layout and creates
 * instances of this binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads end in ViewDataBinding.bind with the same id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the views and hands them to the constructor, which stores each once in a final field, so
 * the references stay fixed for the binding's life.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundFrameLayout;
import cn.callerio.news.view.JdTextView;

public abstract class DialogTaskWithdrawProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView light;

  @NonNull
  public final JdTextView price;

  @NonNull
  public final RoundFrameLayout progress;

  @NonNull
  public final ConstraintLayout progressBg;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Receives views the subclass has already located. The local field count is the number of
   * observable fields the binding watches.
   */
  protected DialogTaskWithdrawProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close, AppCompatImageView light, JdTextView price,
      RoundFrameLayout progress, ConstraintLayout progressBg, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.light = light;
    this.price = price;
    this.progress = progress;
    this.progressBg = progressBg;
    this.tips = tips;
  }

  @NonNull
  public static DialogTaskWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskWithdrawProgressBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DialogTaskWithdrawProgressBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_progress, null, false, component);
  }

  public static DialogTaskWithdrawProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskWithdrawProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated elsewhere. The cast holds only when that view came from
    // dialog_task_withdraw_progress.
    return (DialogTaskWithdrawProgressBinding)bind(component, view, R.layout.dialog_task_withdraw_progress);
  }
}
