/*
 * Gives typed access to the icon ImageView and name TextView of in_item_user_center_active, along
 * with inflate and bind factories. The subclass looks up both views and passes them to the
 * constructor, so the fields are fixed for the binding's life. Every factory finds the concrete
 * binding through ViewDataBinding by layout id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of in_item_user_center_active.
 */
public abstract class InItemUserCenterActiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActiveIcon;

  @NonNull
  public final TextView tvActiveName;

  /**
   * The argument order is icon then name; the subclass passes slot 1 then slot 2 to match.
   */
  protected InItemUserCenterActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivActiveIcon, TextView tvActiveName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActiveIcon = ivActiveIcon;
    this.tvActiveName = tvActiveName;
  }

  @NonNull
  public static InItemUserCenterActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. false with a non-null root still uses root to
    // produce layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InItemUserCenterActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InItemUserCenterActiveBinding>inflateInternal(inflater, R.layout.in_item_user_center_active, root, attachToRoot, component);
  }

  @NonNull
  public static InItemUserCenterActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InItemUserCenterActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InItemUserCenterActiveBinding>inflateInternal(inflater, R.layout.in_item_user_center_active, null, false, component);
  }

  public static InItemUserCenterActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InItemUserCenterActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id; the view should be the
    // root of such a tree.
    return (InItemUserCenterActiveBinding)bind(component, view, R.layout.in_item_user_center_active);
  }
}
