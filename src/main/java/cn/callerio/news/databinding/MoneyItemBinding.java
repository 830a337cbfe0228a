/*
 * Creates bindings for the money_item layout, either by inflating a fresh view tree or by wrapping
 * a view already inflated from it. Each short overload adds DataBindingUtil's default component
 * and forwards to a deprecated one, which calls a ViewDataBinding helper keyed on
 * R.layout.money_item.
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
 * References to the id-bearing views of money_item.
 */
public abstract class MoneyItemBinding extends ViewDataBinding {
  /**
   * Protected, so instances come only from subclasses; the local field count says how many
   * observable fields the binding tracks.
   */
  protected MoneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  @Deprecated
  public static MoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoneyItemBinding>inflateInternal(inflater, R.layout.money_item, root, attachToRoot, component);
  }

  @NonNull
  public static MoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and takes no layout
   * parameters from a container.
   */
  @NonNull
  @Deprecated
  public static MoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoneyItemBinding>inflateInternal(inflater, R.layout.money_item, null, false, component);
  }

  public static MoneyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the implementation class; the cast narrows the result to
    // this type.
    return (MoneyItemBinding)bind(component, view, R.layout.money_item);
  }
}
