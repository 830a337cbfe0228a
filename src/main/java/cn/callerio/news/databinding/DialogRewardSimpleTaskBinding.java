/*
 * Holds references into the dialog_reward_simple_task layout: three plain views and the binding of
 * an included mob_view_dialog_list_flow layout. Instances come from the static inflate overloads,
 * which inflate R.layout.dialog_reward_simple_task, or from bind, which wraps a view already
 * inflated from that layout. Overloads without a component argument use DataBindingUtil's default
 * component.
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

/**
 * References to the id-bearing views of dialog_reward_simple_task.
 */
public abstract class DialogRewardSimpleTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dialogTitle;

  /**
   * This is a nested binding rather than a View; it gives access to the views of the included
   * layout.
   */
  @NonNull
  public final MobViewDialogListFlowBinding rewardSimpleTaskMedia;

  @NonNull
  public final ImageView rewardSimpleTaskMediaClose;

  /**
   * The subclass must pass arguments in this order, because it casts each one from its own slot.
   */
  protected DialogRewardSimpleTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, TextView dialogTitle, MobViewDialogListFlowBinding rewardSimpleTaskMedia, ImageView rewardSimpleTaskMediaClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.dialogTitle = dialogTitle;
    this.rewardSimpleTaskMedia = rewardSimpleTaskMedia;
    this.rewardSimpleTaskMediaClose = rewardSimpleTaskMediaClose;
  }

  /**
   * root only acts as a parent for layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static DialogRewardSimpleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardSimpleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardSimpleTaskBinding>inflateInternal(inflater, R.layout.dialog_reward_simple_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardSimpleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardSimpleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<DialogRewardSimpleTaskBinding>inflateInternal(inflater, R.layout.dialog_reward_simple_task, null, false, component);
  }

  /**
   * Valid only on the root view of this layout; the returned binding is cast to this type.
   */
  public static DialogRewardSimpleTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardSimpleTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardSimpleTaskBinding)bind(component, view, R.layout.dialog_reward_simple_task);
  }
}
