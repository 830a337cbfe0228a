/*
 * Gives a typed handle for the dialog_artilce_timer_new_user_bottom layout, and it exposes no view
 * fields. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, each
 * bind overload ends in the ViewDataBinding bind call, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor only passes its arguments up to
 * ViewDataBinding.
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

/**
 * References to the id-bearing views of dialog_artilce_timer_new_user_bottom.
 */
public abstract class DialogArtilceTimerNewUserBottomBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged, and a subclass decides its value.
   */
  protected DialogArtilceTimerNewUserBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogArtilceTimerNewUserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArtilceTimerNewUserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the detached one below are the only two that reach inflateInternal.
    return ViewDataBinding.<DialogArtilceTimerNewUserBottomBinding>inflateInternal(inflater, R.layout.dialog_artilce_timer_new_user_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArtilceTimerNewUserBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArtilceTimerNewUserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a view the caller must add to a hierarchy.
    return ViewDataBinding.<DialogArtilceTimerNewUserBottomBinding>inflateInternal(inflater, R.layout.dialog_artilce_timer_new_user_bottom, null, false, component);
  }

  public static DialogArtilceTimerNewUserBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArtilceTimerNewUserBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind maps this layout id to this binding type.
    return (DialogArtilceTimerNewUserBottomBinding)bind(component, view, R.layout.dialog_artilce_timer_new_user_bottom);
  }
}
