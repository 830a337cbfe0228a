/*
 * Exposes the eight id-bearing views of R.layout.dialog_newcomer_task_reward as final fields and
 * offers the standard inflate and bind factories for that layout. The subclass constructor fills
 * the fields in order from the mapped view array. Once that is done, callers can set text, images
 * and click handlers directly without calling findViewById. The inflate overloads meet in
 * ViewDataBinding.inflateInternal and the bind overloads meet in ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_newcomer_task_reward.
 */
public abstract class DialogNewcomerTaskRewardBinding extends ViewDataBinding {
  /**
   * Backed by R.id.btn_negative; assigned once in the constructor and never replaced.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * The ImageView with id iv_bg; like every field here it is fixed for the life of the binding.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocationGuide;

  /**
   * TextView with id tv_next_income.
   */
  @NonNull
  public final TextView tvNextIncome;

  /**
   * TextView with id tv_reward_income.
   */
  @NonNull
  public final TextView tvRewardIncome;

  /**
   * A ConstraintLayout Group, so visibility changes made on it apply to every view it references.
   */
  @NonNull
  public final Group viewGroup;

  /**
   * Parameters follow field name order, not layout order, so subclasses must pass each view in the
   * matching position.
   */
  protected DialogNewcomerTaskRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNegative, TextView btnPositive, ImageView ivBg, ImageView ivClose, ImageView ivLocationGuide, TextView tvNextIncome, TextView tvRewardIncome, Group viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivLocationGuide = ivLocationGuide;
    this.tvNextIncome = tvNextIncome;
    this.tvRewardIncome = tvRewardIncome;
    this.viewGroup = viewGroup;
  }

  @NonNull
  public static DialogNewcomerTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the dialog content is added to root.
    return ViewDataBinding.<DialogNewcomerTaskRewardBinding>inflateInternal(inflater, R.layout.dialog_newcomer_task_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<DialogNewcomerTaskRewardBinding>inflateInternal(inflater, R.layout.dialog_newcomer_task_reward, null, false, component);
  }

  public static DialogNewcomerTaskRewardBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerTaskRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id and its result is cast to this type.
    return (DialogNewcomerTaskRewardBinding)bind(component, view, R.layout.dialog_newcomer_task_reward);
  }
}
