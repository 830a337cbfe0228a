/*
 * Exposes the two LottieAnimationView fields and the root ConstraintLayout of the
 * dialog_task_center_user_return_c layout, with static factories that inflate the layout or bind
 * an existing view. Each overload passes the same layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using the caller's component or DataBindingUtil's default. The concrete
 * subclass fills the final fields once in its constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogTaskCenterUserReturnCBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieView2;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the views in the order lottieView, lottieView2, rootView. The two animation
   * parameters share one type, so only the subclass's argument order keeps them apart, and a swap
   * would not be caught at compile time.
   */
  protected DialogTaskCenterUserReturnCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieView, LottieAnimationView lottieView2,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.lottieView2 = lottieView2;
    this.rootView = rootView;
  }

  /**
   * Uses the default component. root becomes the parent only when attachToRoot is true; otherwise
   * it only supplies layout parameters.
   */
  @NonNull
  public static DialogTaskCenterUserReturnCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterUserReturnCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterUserReturnCBinding>inflateInternal(inflater, R.layout.dialog_task_center_user_return_c, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so no parent layout parameters apply.
   */
  @NonNull
  public static DialogTaskCenterUserReturnCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskCenterUserReturnCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskCenterUserReturnCBinding>inflateInternal(inflater, R.layout.dialog_task_center_user_return_c, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_task_center_user_return_c, using the default
   * component.
   */
  public static DialogTaskCenterUserReturnCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterUserReturnCBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which holds only if view came from this layout.
    return (DialogTaskCenterUserReturnCBinding)bind(component, view, R.layout.dialog_task_center_user_return_c);
  }
}
