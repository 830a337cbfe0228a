/*
 * Gives typed access to the new user read guide layout's head image and tips text, and offers
 * inflate and bind entry points that return this binding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those use
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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
 * References to the id-bearing views of layout_task_center_new_user_read_guide.
 */
public abstract class LayoutTaskCenterNewUserReadGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the two views as handed in; the ImageView comes before the TextView, matching the
   * alphabetical field order the implementation follows.
   */
  protected LayoutTaskCenterNewUserReadGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvTips = tvTips;
  }

  @NonNull
  public static LayoutTaskCenterNewUserReadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. false uses root only for layout params,
    // and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterNewUserReadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskCenterNewUserReadGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_new_user_read_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterNewUserReadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterNewUserReadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and stays detached.
    return ViewDataBinding.<LayoutTaskCenterNewUserReadGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_new_user_read_guide, null, false, component);
  }

  public static LayoutTaskCenterNewUserReadGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterNewUserReadGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library builds for this layout id.
    return (LayoutTaskCenterNewUserReadGuideBinding)bind(component, view, R.layout.layout_task_center_new_user_read_guide);
  }
}
