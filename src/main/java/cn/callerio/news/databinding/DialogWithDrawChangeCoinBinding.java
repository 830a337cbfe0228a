/*
 * Gives a typed binding for the dialog_with_draw_change_coin layout. The layout exposes no view by
 * id, so the class holds no view fields and only carries the root through ViewDataBinding. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.dialog_with_draw_change_coin, and every bind overload reaches ViewDataBinding.bind with
 * that id. Overloads that omit the component use DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_with_draw_change_coin.
 */
public abstract class DialogWithDrawChangeCoinBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no child view of this layout is exposed. _localFieldCount is
   * the number of observable fields and is passed on unchanged.
   */
  protected DialogWithDrawChangeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogWithDrawChangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithDrawChangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithDrawChangeCoinBinding>inflateInternal(inflater, R.layout.dialog_with_draw_change_coin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithDrawChangeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithDrawChangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<DialogWithDrawChangeCoinBinding>inflateInternal(inflater, R.layout.dialog_with_draw_change_coin, null, false, component);
  }

  public static DialogWithDrawChangeCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithDrawChangeCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_with_draw_change_coin for the cast to hold.
    return (DialogWithDrawChangeCoinBinding)bind(component, view, R.layout.dialog_with_draw_change_coin);
  }
}
