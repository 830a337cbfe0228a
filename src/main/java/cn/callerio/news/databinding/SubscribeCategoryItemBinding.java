/*
 * Obtains bindings for subscribe_category_item, by inflation or by binding an existing view. The
 * non-deprecated overloads differ from the deprecated ones only in fetching the default component
 * from DataBindingUtil first; every path ends in ViewDataBinding with
 * R.layout.subscribe_category_item.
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
 * References to the id-bearing views of subscribe_category_item.
 */
public abstract class SubscribeCategoryItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged; the implementation passes 0 because it observes
   * nothing.
   */
  protected SubscribeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SubscribeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot untouched; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscribeCategoryItemBinding>inflateInternal(inflater, R.layout.subscribe_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubscribeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that carries no parent layout
    // params.
    return ViewDataBinding.<SubscribeCategoryItemBinding>inflateInternal(inflater, R.layout.subscribe_category_item, null, false, component);
  }

  public static SubscribeCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having come from subscribe_category_item, so the binding the library
    // returns is of this type.
    return (SubscribeCategoryItemBinding)bind(component, view, R.layout.subscribe_category_item);
  }
}
