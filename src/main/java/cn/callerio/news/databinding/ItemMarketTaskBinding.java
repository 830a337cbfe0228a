/*
 * Provides typed inflation and binding for the item_market_task layout. The component-free inflate
 * and bind overloads fill in DataBindingUtil.getDefaultComponent() and call the component
 * overloads. Those pass R.layout.item_market_task to ViewDataBinding to create the binding. No
 * view fields exist, so the inflated views are reached through getRoot().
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
 * References to the id-bearing views of item_market_task.
 */
public abstract class ItemMarketTaskBinding extends ViewDataBinding {
  /**
   * The count is forwarded to ViewDataBinding as the number of observable fields it tracks.
   */
  protected ItemMarketTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMarketTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only uses root, when given, for layout
    // parameters.
    return ViewDataBinding.<ItemMarketTaskBinding>inflateInternal(inflater, R.layout.item_market_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMarketTaskBinding>inflateInternal(inflater, R.layout.item_market_task, null, false, component);
  }

  public static ItemMarketTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_market_task inflation, found through the layout
    // id passed here.
    return (ItemMarketTaskBinding)bind(component, view, R.layout.item_market_task);
  }
}
