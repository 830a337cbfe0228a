/*
 * Gives typed access to view_step_home_red_packet_layout through static factories only, with no
 * view fields. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * in ViewDataBinding.bind, all with R.layout.view_step_home_red_packet_layout. Overloads lacking a
 * component fill in DataBindingUtil's default.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of view_step_home_red_packet_layout.
 */
public abstract class ViewStepHomeRedPacketLayoutBinding extends ViewDataBinding {
  /**
   * No views are passed in because none are exposed; only base state is set.
   */
  protected ViewStepHomeRedPacketLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewStepHomeRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component from DataBindingUtil and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStepHomeRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false leaves it detached, with root supplying
    // only layout parameters.
    return ViewDataBinding.<ViewStepHomeRedPacketLayoutBinding>inflateInternal(inflater, R.layout.view_step_home_red_packet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStepHomeRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStepHomeRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root must be added to a container by the caller.
    return ViewDataBinding.<ViewStepHomeRedPacketLayoutBinding>inflateInternal(inflater, R.layout.view_step_home_red_packet_layout, null, false, component);
  }

  public static ViewStepHomeRedPacketLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStepHomeRedPacketLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the library's result to this class.
    return (ViewStepHomeRedPacketLayoutBinding)bind(component, view, R.layout.view_step_home_red_packet_layout);
  }
}
