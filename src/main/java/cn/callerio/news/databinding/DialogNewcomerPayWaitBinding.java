/*
 * Holds typed references to the eight id-bearing views of dialog_newcomer_pay_wait: a
 * LinearLayout, three Lottie animation views, three step TextViews and a money TextView. It also
 * offers static factories that inflate that layout or bind an existing tree to it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * component-taking ones. Those pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Each field is final and is set only in the protected constructor.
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
 * References to the id-bearing views of dialog_newcomer_pay_wait.
 */
public abstract class DialogNewcomerPayWaitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout1;

  @NonNull
  public final LottieAnimationView stepLottie1;

  @NonNull
  public final LottieAnimationView stepLottie2;

  @NonNull
  public final LottieAnimationView stepLottie3;

  @NonNull
  public final TextView stepText1;

  @NonNull
  public final TextView stepText2;

  @NonNull
  public final TextView stepText3;

  @NonNull
  public final TextView textMoney1;

  /**
   * Arguments land in fields by position, so a subclass must keep this order. textMoney1 comes
   * last, after the three step texts, although its id is mapped near the top of the Impl's id
   * table.
   */
  protected DialogNewcomerPayWaitBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout1, LottieAnimationView stepLottie1, LottieAnimationView stepLottie2, LottieAnimationView stepLottie3, TextView stepText1, TextView stepText2, TextView stepText3, TextView textMoney1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout1 = contentLayout1;
    this.stepLottie1 = stepLottie1;
    this.stepLottie2 = stepLottie2;
    this.stepLottie3 = stepLottie3;
    this.stepText1 = stepText1;
    this.stepText2 = stepText2;
    this.stepText3 = stepText3;
    this.textMoney1 = textMoney1;
  }

  @NonNull
  public static DialogNewcomerPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root, if non-null, for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so these overloads always produce a dialog_newcomer_pay_wait
    // binding.
    return ViewDataBinding.<DialogNewcomerPayWaitBinding>inflateInternal(inflater, R.layout.dialog_newcomer_pay_wait, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerPayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree that the caller must attach.
    return ViewDataBinding.<DialogNewcomerPayWaitBinding>inflateInternal(inflater, R.layout.dialog_newcomer_pay_wait, null, false, component);
  }

  public static DialogNewcomerPayWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerPayWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_newcomer_pay_wait tree, the layout id passed
    // along.
    return (DialogNewcomerPayWaitBinding)bind(component, view, R.layout.dialog_newcomer_pay_wait);
  }
}
