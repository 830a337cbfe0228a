/*
 * Holds the two image view references of the dialog_return_user_withdraw_task_guild_layout layout,
 * content and head, and provides the static methods that create them. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, while bind wraps a view tree that is
 * already inflated. The non-deprecated overloads only supply DataBindingUtil.getDefaultComponent()
 * and delegate.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public abstract class DialogReturnUserWithdrawTaskGuildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView content;

  @NonNull
  public final AppCompatImageView head;

  /**
   * Both views are AppCompatImageView, so a caller that swaps content and head still compiles but
   * binds the wrong views. The subclass passes slot 2 as content and slot 1 as head.
   */
  protected DialogReturnUserWithdrawTaskGuildLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView content, AppCompatImageView head) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.head = head;
  }

  @NonNull
  public static DialogReturnUserWithdrawTaskGuildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnUserWithdrawTaskGuildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent; when it is false, root only provides
    // layout parameters.
    return ViewDataBinding.<DialogReturnUserWithdrawTaskGuildLayoutBinding>inflateInternal(inflater, R.layout.dialog_return_user_withdraw_task_guild_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReturnUserWithdrawTaskGuildLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnUserWithdrawTaskGuildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view carries no container layout
    // parameters.
    return ViewDataBinding.<DialogReturnUserWithdrawTaskGuildLayoutBinding>inflateInternal(inflater, R.layout.dialog_return_user_withdraw_task_guild_layout, null, false, component);
  }

  public static DialogReturnUserWithdrawTaskGuildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnUserWithdrawTaskGuildLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chosen here determines which binding class the base bind creates, which is why
    // the cast holds.
    return (DialogReturnUserWithdrawTaskGuildLayoutBinding)bind(component, view, R.layout.dialog_return_user_withdraw_task_guild_layout);
  }
}
