/*
 * Exposes the dialog_home_notification layout through AndroidX data binding, with typed references
 * to its two ImageViews. The subclass maps the inflated tree and passes those views into the
 * protected constructor, which stores them in final fields. The inflate overloads build a fresh
 * tree and bind wraps an existing one. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions that pass the layout id
 * to ViewDataBinding.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_home_notification.
 */
public abstract class DialogHomeNotificationBinding extends ViewDataBinding {
  /**
   * ImageView with id iv_dialog_bg; the Impl takes it from mapping slot 1.
   */
  @NonNull
  public final ImageView ivDialogBg;

  /**
   * ImageView with id iv_dialog_close, from mapping slot 2; no listener is attached here.
   */
  @NonNull
  public final ImageView ivDialogClose;

  protected DialogHomeNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDialogBg, ImageView ivDialogClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
  }

  @NonNull
  public static DialogHomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is also added to root or only given its layout
    // parameters.
    return ViewDataBinding.<DialogHomeNotificationBinding>inflateInternal(inflater, R.layout.dialog_home_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeNotificationBinding>inflateInternal(inflater, R.layout.dialog_home_notification, null, false, component);
  }

  public static DialogHomeNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeNotificationBinding)bind(component, view, R.layout.dialog_home_notification);
  }
}
