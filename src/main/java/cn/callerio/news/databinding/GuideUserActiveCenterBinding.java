/*
 * Exposes inflate and bind factories for guide_user_active_center, a layout that declares no
 * id-bearing views and so offers no view fields. The overloads without a component call the
 * deprecated ones with DataBindingUtil's default component. ViewDataBinding then finds the
 * concrete binding from the layout id.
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
 * References to the id-bearing views of guide_user_active_center.
 */
public abstract class GuideUserActiveCenterBinding extends ViewDataBinding {
  protected GuideUserActiveCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuideUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root and root supplies its layout
    // parameters. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideUserActiveCenterBinding>inflateInternal(inflater, R.layout.guide_user_active_center, root, attachToRoot, component);
  }

  @NonNull
  public static GuideUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideUserActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideUserActiveCenterBinding>inflateInternal(inflater, R.layout.guide_user_active_center, null, false, component);
  }

  public static GuideUserActiveCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideUserActiveCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated guide_user_active_center tree; the result of the
    // lookup is cast to this type.
    return (GuideUserActiveCenterBinding)bind(component, view, R.layout.guide_user_active_center);
  }
}
