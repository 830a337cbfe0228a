/*
 * Gives typed access to the red pack guide layout's head image, star image and tips text, with
 * inflate and bind entry points for it. Every overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout's id. The shorter overloads first fill in DataBindingUtil's default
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
 * References to the id-bearing views of layout_task_center_redpack_guide.
 */
public abstract class LayoutTaskCenterRedpackGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvTips;

  /**
   * The two ImageViews share a type, so passing ivHead and ivStar in swapped order would still
   * compile; the implementation passes bindings[3] and then bindings[2].
   */
  protected LayoutTaskCenterRedpackGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, ImageView ivStar, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivStar = ivStar;
    this.tvTips = tvTips;
  }

  @NonNull
  public static LayoutTaskCenterRedpackGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot true makes root the parent, and false only borrows its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterRedpackGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskCenterRedpackGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_redpack_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterRedpackGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterRedpackGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back detached and its root layout_ attributes
    // are not applied.
    return ViewDataBinding.<LayoutTaskCenterRedpackGuideBinding>inflateInternal(inflater, R.layout.layout_task_center_redpack_guide, null, false, component);
  }

  public static LayoutTaskCenterRedpackGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterRedpackGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to this type, so the view should come from
    // this layout.
    return (LayoutTaskCenterRedpackGuideBinding)bind(component, view, R.layout.layout_task_center_redpack_guide);
  }
}
