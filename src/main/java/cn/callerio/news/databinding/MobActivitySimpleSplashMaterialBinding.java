/*
 * Exposes inflate and bind entry points for mob_activity_simple_splash_material. The binding has
 * no child view fields, so only the root is reachable, through the base class. The short overloads
 * add DataBindingUtil's default component and forward to the deprecated overloads that carry the
 * layout id.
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
 * References to the id-bearing views of mob_activity_simple_splash_material.
 */
public abstract class MobActivitySimpleSplashMaterialBinding extends ViewDataBinding {
  protected MobActivitySimpleSplashMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the base state is set; this class keeps none of its own.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MobActivitySimpleSplashMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobActivitySimpleSplashMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobActivitySimpleSplashMaterialBinding>inflateInternal(inflater, R.layout.mob_activity_simple_splash_material, root, attachToRoot, component);
  }

  @NonNull
  public static MobActivitySimpleSplashMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobActivitySimpleSplashMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<MobActivitySimpleSplashMaterialBinding>inflateInternal(inflater, R.layout.mob_activity_simple_splash_material, null, false, component);
  }

  public static MobActivitySimpleSplashMaterialBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobActivitySimpleSplashMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (MobActivitySimpleSplashMaterialBinding)bind(component, view, R.layout.mob_activity_simple_splash_material);
  }
}
