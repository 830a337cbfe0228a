/*
 * Exposes six views of the header ceiling layout as final fields and offers inflate and bind entry
 * points for it. One field, viewLine, is typed only as View, so callers get no widget-specific
 * methods on it. Besides the usual forwarding overloads, the class has an extra two-argument
 * inflate that always attaches the result to the given parent.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of layout_task_center_header_ceiling.
 */
public abstract class LayoutTaskCenterHeaderCeilingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountCeilingLayout;

  @NonNull
  public final TextView accountDetailText;

  @NonNull
  public final TextView coinScoreText;

  @NonNull
  public final LinearLayout llayoutRed;

  @NonNull
  public final TextView redPackScoreText;

  @NonNull
  public final View viewLine;

  /**
   * Parameters come in alphabetical field order; the implementation must pass each slot of its
   * array into the matching position.
   */
  protected LayoutTaskCenterHeaderCeilingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accountCeilingLayout, TextView accountDetailText, TextView coinScoreText, LinearLayout llayoutRed, TextView redPackScoreText, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCeilingLayout = accountCeilingLayout;
    this.accountDetailText = accountDetailText;
    this.coinScoreText = coinScoreText;
    this.llayoutRed = llayoutRed;
    this.redPackScoreText = redPackScoreText;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutTaskCenterHeaderCeilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterHeaderCeilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the inflated view's parent or only lends it layout
    // params.
    return ViewDataBinding.<LayoutTaskCenterHeaderCeilingBinding>inflateInternal(inflater, R.layout.layout_task_center_header_ceiling, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskCenterHeaderCeilingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Shortcut for attaching: parent must be non-null, and the default component is filled in by
    // the three-argument overload, so the returned binding's root is already a child of parent.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static LayoutTaskCenterHeaderCeilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskCenterHeaderCeilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<LayoutTaskCenterHeaderCeilingBinding>inflateInternal(inflater, R.layout.layout_task_center_header_ceiling, null, false, component);
  }

  public static LayoutTaskCenterHeaderCeilingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskCenterHeaderCeilingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTaskCenterHeaderCeilingBinding)bind(component, view, R.layout.layout_task_center_header_ceiling);
  }
}
