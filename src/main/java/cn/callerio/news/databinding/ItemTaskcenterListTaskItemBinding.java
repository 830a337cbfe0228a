/*
 * Gives typed access to the nine id-bearing views of item_taskcenter_list_task_item. These are
 * text views for badge, button, desc, progressStr, score and title, an ImageView iconType, a
 * LinearLayout progressGroup and a TaskCenterProgressView. The protected constructor receives
 * these views already found and cast by a subclass and stores them in public final fields, which
 * callers read directly after inflating. The overloads without a component use DataBindingUtil's
 * default one and forward to deprecated overloads that pass
 * R.layout.item_taskcenter_list_task_item to ViewDataBinding.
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
import cn.callerio.news.ui.taskcenter.view.TaskCenterProgressView;

/**
 * References to the id-bearing views of item_taskcenter_list_task_item.
 */
public abstract class ItemTaskcenterListTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconType;

  /**
   * Typed as TaskCenterProgressView, so the view with the progress id in the layout must be that
   * class or a subclass for the cast in the subclass to succeed.
   */
  @NonNull
  public final TaskCenterProgressView progress;

  @NonNull
  public final LinearLayout progressGroup;

  @NonNull
  public final TextView progressStr;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical order of the fields, not the order in the layout; the
   * subclass supplies them as bindings[4], [9], [5], [1], [7], [6], [8], [3], [2].
   */
  protected ItemTaskcenterListTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badge, TextView button, TextView desc, ImageView iconType, TaskCenterProgressView progress, LinearLayout progressGroup, TextView progressStr, TextView score, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.button = button;
    this.desc = desc;
    this.iconType = iconType;
    this.progress = progress;
    this.progressGroup = progressGroup;
    this.progressStr = progressStr;
    this.score = score;
    this.title = title;
  }

  @NonNull
  public static ItemTaskcenterListTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the row take its layout parameters from it; with attachToRoot false,
    // adding the row is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskcenterListTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's public fields already reference the inflated child views.
    return ViewDataBinding.<ItemTaskcenterListTaskItemBinding>inflateInternal(inflater, R.layout.item_taskcenter_list_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskcenterListTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskcenterListTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskcenterListTaskItemBinding>inflateInternal(inflater, R.layout.item_taskcenter_list_task_item, null, false, component);
  }

  public static ItemTaskcenterListTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskcenterListTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTaskcenterListTaskItemBinding)bind(component, view, R.layout.item_taskcenter_list_task_item);
  }
}
