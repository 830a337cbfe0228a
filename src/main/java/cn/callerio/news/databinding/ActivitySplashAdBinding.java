/*
 * Exposes the five id-bearing views of the activity_splash_ad layout as final fields and offers
 * the inflate and bind factories that produce the binding. A subclass maps the views and passes
 * them into the constructor, so each field is assigned exactly once and stays fixed for the
 * binding's lifetime. The component-free factories forward DataBindingUtil's default component to
 * the deprecated ones, which alone name R.layout.activity_splash_ad.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import cn.callerio.news.mob.ui.widget.MobSplashListFlowView;

/**
 * References to the id-bearing views of activity_splash_ad.
 */
public abstract class ActivitySplashAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSplashAdArea;

  @NonNull
  public final ImageView splashAdImage;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView splashProgressPrompt;

  /**
   * The subclass casts the mapped view to MobSplashListFlowView, so a view of another class under
   * this id fails when the binding is built.
   */
  @NonNull
  public final MobSplashListFlowView svSplashMaterialArea;

  /**
   * The view arguments arrive in this fixed order, which differs from their slot order in the
   * mapped array; callers must match it by type and position.
   */
  protected ActivitySplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flSplashAdArea, ImageView splashAdImage, ProgressBar splashProgress, TextView splashProgressPrompt, MobSplashListFlowView svSplashMaterialArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSplashAdArea = flSplashAdArea;
    this.splashAdImage = splashAdImage;
    this.splashProgress = splashProgress;
    this.splashProgressPrompt = splashProgressPrompt;
    this.svSplashMaterialArea = svSplashMaterialArea;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, null, false, component);
  }

  /**
   * Uses the default component, which is null unless set through
   * DataBindingUtil.setDefaultComponent.
   */
  public static ActivitySplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashAdBinding)bind(component, view, R.layout.activity_splash_ad);
  }
}
