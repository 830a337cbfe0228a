/*
 * Gives typed access to the sign layout's eight id-bearing views: two images, four LinearLayout
 * containers and two text views. It also offers inflate and bind entry points that return this
 * binding. The constructor stores the views in the order given. The overloads without a component
 * forward with DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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
 * References to the id-bearing views of layout_task_center_sign.
 */
public abstract class LayoutTaskCenterSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSignArrow;

  @NonNull
  public final ImageView ivSignBtn;

  @NonNull
  public final LinearLayout llSignBottom;

  @NonNull
  public final LinearLayout llSignContainer;

  @NonNull
  public final LinearLayout llSignDay;

  @NonNull
  public final LinearLayout llSignWeek;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignPoint;

  /**
   * Four LinearLayout parameters sit next to each other, so a subclass that passes them in the
   * wrong order still compiles; the order here is alphabetical by field name.
   */
  protected LayoutTaskCenterSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSignArrow, ImageView ivSignBtn, LinearLayout llSignBottom, LinearLayout llSignContainer, LinearLayout llSignDay, LinearLayout llSignWeek, TextView tvSignDay, TextView tvSignPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSignArrow = ivSignArrow;
    this.ivSignBtn = ivSignBtn;
    this.llSignBottom = llSignBottom;
    this.llSignContainer = llSignContainer;
    this.llSignDay = llSignDay;
    this.llSignWeek = llSignWeek;
    this.tvSignDay = tvSignDay;
    this.tvSignPoint = tvSignPoint;
  }

  @NonNull
  public static LayoutTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskCenterSignBinding>inflateInternal(inflater, R.layout.layout_task_center_sign, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so there is nothing to resolve the root's layout params against.
    return ViewDataBinding.<LayoutTaskCenterSignBinding>inflateInternal(inflater, R.layout.layout_task_center_sign, null, false, component);
  }

  public static LayoutTaskCenterSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding the library builds for this layout id to this type.
    return (LayoutTaskCenterSignBinding)bind(component, view, R.layout.layout_task_center_sign);
  }
}
