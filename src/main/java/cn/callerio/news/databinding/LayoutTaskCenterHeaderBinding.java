/*
 * Exposes the twelve id-bearing views of the task center header layout as final fields, and
 * provides inflate and bind entry points that return the binding. The constructor only stores the
 * views it is handed, in its parameter order, so a subclass must pass each view in the matching
 * position. Swapping two TextViews would compile but point a field at the wrong view. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * References to the id-bearing views of layout_task_center_header.
 */
public abstract class LayoutTaskCenterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameSign;

  @NonNull
  public final ImageView taskCenterHeaderLoginBg;

  @NonNull
  public final LottieAnimationView taskCenterHeaderLoginButton;

  @NonNull
  public final LinearLayout taskCenterHeaderLoginLay;

  @NonNull
  public final LinearLayout taskCenterHeaderLoginRemindLay;

  @NonNull
  public final TextView tvCoinScore;

  @NonNull
  public final TextView tvCoinScoreUnit;

  @NonNull
  public final TextView tvExtract;

  @NonNull
  public final TextView tvLookRule;

  @NonNull
  public final TextView tvRedpackScore;

  @NonNull
  public final TextView tvRedpackUnit;

  @NonNull
  public final TextView withdrawPrompt;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order; the
   * implementation reorders its array to match, starting with bindings[12] for frameSign.
   */
  protected LayoutTaskCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameSign, ImageView taskCenterHeaderLoginBg, LottieAnimationView taskCenterHeaderLoginButton, LinearLayout taskCenterHeaderLoginLay, LinearLayout taskCenterHeaderLoginRemindLay, TextView tvCoinScore, TextView tvCoinScoreUnit, TextView tvExtract, TextView tvLookRule, TextView tvRedpackScore, TextView tvRedpackUnit, TextView withdrawPrompt) {
    // The superclass receives the root and the observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameSign = frameSign;
    this.taskCenterHeaderLoginBg = taskCenterHeaderLoginBg;
    this.taskCenterHeaderLoginButton = taskCenterHeaderLoginButton;
    this.taskCenterHeaderLoginLay = taskCenterHeaderLoginLay;
    this.taskCenterHeaderLoginRemindLay = taskCenterHeaderLoginRemindLay;
    this.tvCoinScore = tvCoinScore;
    this.tvCoinScoreUnit = tvCoinScoreUnit;
    this.tvExtract = tvExtract;
    this.tvLookRule = tvLookRule;
    this.tvRedpackScore = tvRedpackScore;
    this.tvRedpackUnit = tvRedpackUnit;
    this.withdrawPrompt = withdrawPrompt;
  }

  @NonNull
  public static LayoutTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.layout_task_center_header selects both the layout to inflate and the implementation
    // class the binding library creates for it.
    return ViewDataBinding.<LayoutTaskCenterHeaderBinding>inflateInternal(inflater, R.layout.layout_task_center_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root's
    // layout_ attributes are not applied.
    return ViewDataBinding.<LayoutTaskCenterHeaderBinding>inflateInternal(inflater, R.layout.layout_task_center_header, null, false, component);
  }

  public static LayoutTaskCenterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast narrows the library's generic binding to
    // this type.
    return (LayoutTaskCenterHeaderBinding)bind(component, view, R.layout.layout_task_center_header);
  }
}
