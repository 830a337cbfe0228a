/*
 * Exposes four id-bearing views of layout_task_center_float_box. The icon is a Lottie
 * LottieAnimationView rather than an ImageView; the others are two TextViews and the LinearLayout
 * around the prompt. A subclass looks up the views and passes them to the protected constructor.
 * Static inflate and bind overloads add DataBindingUtil's default component when none is given,
 * then call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_task_center_float_box and cast the result.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of layout_task_center_float_box.
 */
public abstract class LayoutTaskCenterFloatBoxBinding extends ViewDataBinding {
  /**
   * A Lottie view, so animation calls are made on this field, not on a plain image.
   */
  @NonNull
  public final LottieAnimationView floatBoxIcon;

  /**
   * Message text, set once in the constructor.
   */
  @NonNull
  public final TextView floatBoxMessage;

  /**
   * Prompt text, held inside floatBoxPromptView.
   */
  @NonNull
  public final TextView floatBoxPrompt;

  /**
   * The container around the prompt.
   */
  @NonNull
  public final LinearLayout floatBoxPromptView;

  /**
   * A subclass must pass the views in this order: icon, message, prompt, prompt container. The
   * fields are final and assigned only here.
   */
  protected LayoutTaskCenterFloatBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView floatBoxIcon, TextView floatBoxMessage, TextView floatBoxPrompt, LinearLayout floatBoxPromptView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatBoxIcon = floatBoxIcon;
    this.floatBoxMessage = floatBoxMessage;
    this.floatBoxPrompt = floatBoxPrompt;
    this.floatBoxPromptView = floatBoxPromptView;
  }

  @NonNull
  public static LayoutTaskCenterFloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterFloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false with a parent only takes that parent's layout
    // parameters.
    return ViewDataBinding.<LayoutTaskCenterFloatBoxBinding>inflateInternal(inflater, R.layout.layout_task_center_float_box, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterFloatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterFloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view comes back detached and its root's layout attributes are not
    // resolved.
    return ViewDataBinding.<LayoutTaskCenterFloatBoxBinding>inflateInternal(inflater, R.layout.layout_task_center_float_box, null, false, component);
  }

  public static LayoutTaskCenterFloatBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterFloatBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_task_center_float_box.
    return (LayoutTaskCenterFloatBoxBinding)bind(component, view, R.layout.layout_task_center_float_box);
  }
}
