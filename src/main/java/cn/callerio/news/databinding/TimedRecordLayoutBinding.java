/*
 * Creates or attaches a timed_record_layout binding. Callers that pass no component get
 * DataBindingUtil's default, and the call drops through to a deprecated overload that gives
 * R.layout.timed_record_layout to ViewDataBinding.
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
 * References to the id-bearing views of timed_record_layout.
 */
public abstract class TimedRecordLayoutBinding extends ViewDataBinding {
  /**
   * No view fields exist, so the constructor only forwards root and local field count.
   */
  protected TimedRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TimedRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimedRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, provides layout params; attachToRoot controls whether the view is added
    // to it.
    return ViewDataBinding.<TimedRecordLayoutBinding>inflateInternal(inflater, R.layout.timed_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TimedRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimedRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<TimedRecordLayoutBinding>inflateInternal(inflater, R.layout.timed_record_layout, null, false, component);
  }

  public static TimedRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimedRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from timed_record_layout for this cast to hold.
    return (TimedRecordLayoutBinding)bind(component, view, R.layout.timed_record_layout);
  }
}
