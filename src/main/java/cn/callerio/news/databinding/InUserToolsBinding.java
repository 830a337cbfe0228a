/*
 * Exposes the root LinearLayout, a name label and three icons of in_user_tools, and creates the
 * binding either by inflating that layout or by binding an existing view. Every overload without a
 * component supplies DataBindingUtil's default and ends in a library call keyed by
 * R.layout.in_user_tools.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of in_user_tools.
 */
public abstract class InUserToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  /**
   * Holds the layout's root LinearLayout itself, the same view the parent class returns from
   * getRoot, so the concrete class keeps no separate root field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters run icon 1 to 3, then root, then name; the concrete class must pass its slots in
   * this order.
   */
  protected InUserToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg1, ImageView ivImg2, ImageView ivImg3, LinearLayout rootView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public static InUserToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InUserToolsBinding>inflateInternal(inflater, R.layout.in_user_tools, root, attachToRoot, component);
  }

  @NonNull
  public static InUserToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InUserToolsBinding>inflateInternal(inflater, R.layout.in_user_tools, null, false, component);
  }

  /**
   * Expects the root of an already inflated in_user_tools tree and uses the default component.
   */
  public static InUserToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InUserToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (InUserToolsBinding)bind(component, view, R.layout.in_user_tools);
  }
}
