/*
 * Holds direct references to the two TextViews of the dialog_task_center_extract_desc layout. It
 * also offers static ways to inflate that layout or to bind a view already made from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the overload that passes the layout id to inflateInternal or bind. The protected constructor
 * receives the views that a subclass found in the inflated tree.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_task_center_extract_desc.
 */
public abstract class DialogTaskCenterExtractDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Both fields are final, so each one keeps the view handed in here for the binding's whole life;
   * callers change text through these references.
   */
  protected DialogTaskCenterExtractDescBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnComfirm, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComfirm = btnComfirm;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static DialogTaskCenterExtractDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterExtractDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout parameters; the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogTaskCenterExtractDescBinding>inflateInternal(inflater, R.layout.dialog_task_center_extract_desc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterExtractDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterExtractDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<DialogTaskCenterExtractDescBinding>inflateInternal(inflater, R.layout.dialog_task_center_extract_desc, null, false, component);
  }

  public static DialogTaskCenterExtractDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterExtractDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated copy of this layout for the cast to this type to
    // hold.
    return (DialogTaskCenterExtractDescBinding)bind(component, view, R.layout.dialog_task_center_extract_desc);
  }
}
