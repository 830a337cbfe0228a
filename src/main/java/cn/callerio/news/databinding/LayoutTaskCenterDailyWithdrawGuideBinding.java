/*
 * Exposes the five id-bearing views of layout_task_center_daily_withdraw_guide: two images, a
 * LinearLayout and two texts. It also has static inflate and bind methods that return this
 * binding. The views come in through the protected constructor after a subclass has looked them
 * up. Overloads without a component add DataBindingUtil's default component. They then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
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

/**
 * References to the id-bearing views of layout_task_center_daily_withdraw_guide.
 */
public abstract class LayoutTaskCenterDailyWithdrawGuideBinding extends ViewDataBinding {
  /**
   * The Impl fills this from bindings slot 5.
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * The Impl fills this from bindings slot 4.
   */
  @NonNull
  public final ImageView ivStar;

  /**
   * Container for the tip texts, filled from bindings slot 1 in the Impl.
   */
  @NonNull
  public final LinearLayout tipsLL;

  /**
   * The Impl fills this from bindings slot 2.
   */
  @NonNull
  public final TextView tipsLeftText;

  /**
   * The Impl fills this from bindings slot 3.
   */
  @NonNull
  public final TextView tipsRightText;

  /**
   * The argument order is head, star, container, left text, right text; a subclass must follow it,
   * because the fields are final and set only here.
   */
  protected LayoutTaskCenterDailyWithdrawGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, ImageView ivStar, LinearLayout tipsLL, TextView tipsLeftText, TextView tipsRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivStar = ivStar;
    this.tipsLL = tipsLL;
    this.tipsLeftText = tipsLeftText;
    this.tipsRightText = tipsRightText;
  }

  @NonNull
  public static LayoutTaskCenterDailyWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterDailyWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false with a parent only takes that parent's layout
    // parameters.
    return ViewDataBinding.<LayoutTaskCenterDailyWithdrawGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_daily_withdraw_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterDailyWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterDailyWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the view and the root's layout attributes are
    // not resolved.
    return ViewDataBinding.<LayoutTaskCenterDailyWithdrawGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_daily_withdraw_guide, null, false, component);
  }

  public static LayoutTaskCenterDailyWithdrawGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterDailyWithdrawGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (LayoutTaskCenterDailyWithdrawGuideBinding)bind(component, view, R.layout.layout_task_center_daily_withdraw_guide);
  }
}
