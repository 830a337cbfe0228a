/*
 * Declares the typed view handles of the home_duration_view layout and the static entry points
 * that inflate that layout or attach to a copy already inflated. Each overload without a component
 * argument fills in the default component and delegates to its deprecated counterpart, which calls
 * into ViewDataBinding. The concrete subclass supplies every view through the protected
 * constructor, so the fields are set once and never change.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundConstraintLayout;
import cn.callerio.news.basic.widget.roundview.RoundFrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HomeDurationViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lotActive;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RoundFrameLayout progressBg;

  @NonNull
  public final AppCompatImageView progressIcon;

  @NonNull
  public final RoundConstraintLayout tipsGroup;

  @NonNull
  public final AppCompatTextView tipsText;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the views are stored
   * as given and, being final, cannot be swapped later.
   */
  protected HomeDurationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lotActive, FrameLayout progress, RoundFrameLayout progressBg,
      AppCompatImageView progressIcon, RoundConstraintLayout tipsGroup,
      AppCompatTextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotActive = lotActive;
    this.progress = progress;
    this.progressBg = progressBg;
    this.progressIcon = progressIcon;
    this.tipsGroup = tipsGroup;
    this.tipsText = tipsText;
  }

  @NonNull
  public static HomeDurationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root still supplies layout params for the
    // inflated view without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDurationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_duration_view and returns the binding ViewDataBinding creates for it,
    // cast to this type.
    return ViewDataBinding.<HomeDurationViewBinding>inflateInternal(inflater, R.layout.home_duration_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDurationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDurationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add it.
    return ViewDataBinding.<HomeDurationViewBinding>inflateInternal(inflater, R.layout.home_duration_view, null, false, component);
  }

  public static HomeDurationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDurationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the binder registered for
    // that layout id producing this type.
    return (HomeDurationViewBinding)bind(component, view, R.layout.home_duration_view);
  }
}
