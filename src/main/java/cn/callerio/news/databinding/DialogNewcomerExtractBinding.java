/*
 * Holds typed references to the eight id-bearing views of the dialog_newcomer_extract layout, and
 * offers static factories that either inflate that layout or bind an existing view tree to it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated, component-taking twins. Those twins hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass supplies the views
 * through the protected constructor, so each final field is set once there and never reassigned.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * References to the id-bearing views of dialog_newcomer_extract.
 */
public abstract class DialogNewcomerExtractBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnWithDraw;

  @NonNull
  public final TextView homeExitDes;

  @NonNull
  public final ImageView homeExitIcon;

  @NonNull
  public final ImageView homeExitTitle;

  @NonNull
  public final ImageView homeExitWithdrawLable;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieViewProgress;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument lands
   * in the field of the same position. _localFieldCount goes straight to the base class; the Impl
   * in this package passes 0, since no observable fields are tracked.
   */
  protected DialogNewcomerExtractBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnWithDraw, TextView homeExitDes, ImageView homeExitIcon, ImageView homeExitTitle, ImageView homeExitWithdrawLable, LottieAnimationView lottieView, LottieAnimationView lottieViewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnWithDraw = btnWithDraw;
    this.homeExitDes = homeExitDes;
    this.homeExitIcon = homeExitIcon;
    this.homeExitTitle = homeExitTitle;
    this.homeExitWithdrawLable = homeExitWithdrawLable;
    this.lottieView = lottieView;
    this.lottieViewProgress = lottieViewProgress;
  }

  @NonNull
  public static DialogNewcomerExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need none. With attachToRoot true, the inflated tree
    // is added to root; with false, root is only used, if non-null, to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding made by these overloads is for
    // dialog_newcomer_extract.
    return ViewDataBinding.<DialogNewcomerExtractBinding>inflateInternal(inflater, R.layout.dialog_newcomer_extract, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree, whose root gets no layout params from a
    // parent.
    return ViewDataBinding.<DialogNewcomerExtractBinding>inflateInternal(inflater, R.layout.dialog_newcomer_extract, null, false, component);
  }

  public static DialogNewcomerExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerExtractBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_newcomer_extract tree, the layout id
    // passed along here.
    return (DialogNewcomerExtractBinding)bind(component, view, R.layout.dialog_newcomer_extract);
  }
}
