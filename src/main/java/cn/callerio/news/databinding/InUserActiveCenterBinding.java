/*
 * Holds typed references to the container LinearLayout, the more TextView and the title TextView
 * of in_user_active_center. It offers factories that inflate the layout or bind an existing tree.
 * The constructor fills the fields once from views the subclass maps, and every factory ends in
 * ViewDataBinding, which picks the concrete binding from the layout id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of in_user_active_center.
 */
public abstract class InUserActiveCenterBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so the layout's ll_active_container view must be one or the subclass's
   * cast fails.
   */
  @NonNull
  public final LinearLayout llActiveContainer;

  @NonNull
  public final TextView tvActiveMore;

  @NonNull
  public final TextView tvActiveTitle;

  /**
   * Parameters run container, more, title; the subclass passes slots 3, 2 and 1 in that order.
   */
  protected InUserActiveCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llActiveContainer, TextView tvActiveMore, TextView tvActiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActiveContainer = llActiveContainer;
    this.tvActiveMore = tvActiveMore;
    this.tvActiveTitle = tvActiveTitle;
  }

  @NonNull
  public static InUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InUserActiveCenterBinding>inflateInternal(inflater, R.layout.in_user_active_center, root, attachToRoot, component);
  }

  @NonNull
  public static InUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; the root gets layout parameters only when the caller adds
    // it somewhere.
    return ViewDataBinding.<InUserActiveCenterBinding>inflateInternal(inflater, R.layout.in_user_active_center, null, false, component);
  }

  public static InUserActiveCenterBinding bind(@NonNull View view) {
    // The default component comes from DataBindingUtil and is null unless it has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InUserActiveCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (InUserActiveCenterBinding)bind(component, view, R.layout.in_user_active_center);
  }
}
