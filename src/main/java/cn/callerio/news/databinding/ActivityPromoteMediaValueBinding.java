/*
 * Gives typed access to the activity_promote_media_value layout and its six id-bearing views: a
 * ViewPager2 container, a header ConstraintLayout with a back image, a MultipleStatusView, and two
 * task text views. The concrete subclass maps the inflated tree into an array and passes the views
 * to the constructor here, which stores each in a final field. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_promote_media_value. The bind overloads
 * end in the base class's lookup on an existing view. Overloads without a component use
 * DataBindingUtil's default component.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;

/**
 * References to the id-bearing views of activity_promote_media_value.
 */
public abstract class ActivityPromoteMediaValueBinding extends ViewDataBinding {
  /**
   * The ViewPager2, filled from slot 4 of the mapped array.
   */
  @NonNull
  public final ViewPager2 promoteMediaValueContainer;

  /**
   * The ConstraintLayout from slot 1; it is a separate view from the root ConstraintLayout the
   * subclass keeps in slot 0.
   */
  @NonNull
  public final ConstraintLayout promoteMediaValueHeard;

  /**
   * The ImageView from slot 2.
   */
  @NonNull
  public final ImageView promoteMediaValueHeardBack;

  /**
   * The MultipleStatusView from slot 3.
   */
  @NonNull
  public final MultipleStatusView promoteMediaValueLoading;

  /**
   * The TextView from slot 6; it has the same type as promoteMediaValuePreviousTask, so only the
   * argument position tells the two apart.
   */
  @NonNull
  public final TextView promoteMediaValueNextTask;

  /**
   * The TextView from slot 5.
   */
  @NonNull
  public final TextView promoteMediaValuePreviousTask;

  /**
   * Parameters come in name order, not slot order, so the caller must line each cast slot up with
   * its parameter. Swapping the two TextView arguments would compile but cross the fields.
   */
  protected ActivityPromoteMediaValueBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 promoteMediaValueContainer, ConstraintLayout promoteMediaValueHeard, ImageView promoteMediaValueHeardBack, MultipleStatusView promoteMediaValueLoading, TextView promoteMediaValueNextTask, TextView promoteMediaValuePreviousTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoteMediaValueContainer = promoteMediaValueContainer;
    this.promoteMediaValueHeard = promoteMediaValueHeard;
    this.promoteMediaValueHeardBack = promoteMediaValueHeardBack;
    this.promoteMediaValueLoading = promoteMediaValueLoading;
    this.promoteMediaValueNextTask = promoteMediaValueNextTask;
    this.promoteMediaValuePreviousTask = promoteMediaValuePreviousTask;
  }

  @NonNull
  public static ActivityPromoteMediaValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoteMediaValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the tree to root; false uses root only for layout params, and a
    // null root gives none.
    return ViewDataBinding.<ActivityPromoteMediaValueBinding>inflateInternal(inflater, R.layout.activity_promote_media_value, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoteMediaValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoteMediaValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return ViewDataBinding.<ActivityPromoteMediaValueBinding>inflateInternal(inflater, R.layout.activity_promote_media_value, null, false, component);
  }

  public static ActivityPromoteMediaValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoteMediaValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_promote_media_value layout id; the cast holds only for
    // views from that layout.
    return (ActivityPromoteMediaValueBinding)bind(component, view, R.layout.activity_promote_media_value);
  }
}
