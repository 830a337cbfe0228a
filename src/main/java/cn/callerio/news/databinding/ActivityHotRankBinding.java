/*
 * Binds the activity_hot_rank layout, which exposes no views by id, so this class holds only
 * static factories and a pass-through constructor. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that fix the
 * layout id.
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
 * References to the id-bearing views of activity_hot_rank.
 */
public abstract class ActivityHotRankBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so the root is reached through the base class's getRoot.
   */
  protected ActivityHotRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotRankBinding>inflateInternal(inflater, R.layout.activity_hot_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the returned tree detached until the caller adds it.
    return ViewDataBinding.<ActivityHotRankBinding>inflateInternal(inflater, R.layout.activity_hot_rank, null, false, component);
  }

  public static ActivityHotRankBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_hot_rank instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result for the fixed layout id is cast down to this type.
    return (ActivityHotRankBinding)bind(component, view, R.layout.activity_hot_rank);
  }
}
