/*
 * Exposes six id-bearing views of the dialog_global_ad layout, including a Lottie animation view,
 * as public final fields, and offers typed inflate and bind entry points. The overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.dialog_global_ad to ViewDataBinding's helpers. The fields are set once, by the
 * subclass, through the protected constructor.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of dialog_global_ad.
 */
public abstract class DialogGlobalAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentGroup;

  /**
   * An animation view from the Lottie library, mapped from the lottie id.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView scoreUnit;

  /**
   * Arguments come in alphabetical order of field name, not layout order, so each must line up
   * with its field by position.
   */
  protected DialogGlobalAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, LinearLayout contentGroup, LottieAnimationView lottie, TextView score, TextView scoreLabel, TextView scoreUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentGroup = contentGroup;
    this.lottie = lottie;
    this.score = score;
    this.scoreLabel = scoreLabel;
    this.scoreUnit = scoreUnit;
  }

  @NonNull
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only lends layout params and the inflated view stays
   * detached.
   */
  @NonNull
  @Deprecated
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGlobalAdBinding>inflateInternal(inflater, R.layout.dialog_global_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the root has no layout params until it is placed in a container.
   */
  @NonNull
  @Deprecated
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGlobalAdBinding>inflateInternal(inflater, R.layout.dialog_global_ad, null, false, component);
  }

  public static DialogGlobalAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup's result for R.layout.dialog_global_ad to this type.
   */
  @Deprecated
  public static DialogGlobalAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGlobalAdBinding)bind(component, view, R.layout.dialog_global_ad);
  }
}
