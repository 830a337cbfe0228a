/*
 * Provides a typed binding for fragment_hot_rank_child, created either by inflating that layout or
 * by binding a view already inflated from it. The overloads without a component call
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads, which pass
 * R.layout.fragment_hot_rank_child to ViewDataBinding.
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
 * References to the id-bearing views of fragment_hot_rank_child.
 */
public abstract class FragmentHotRankChildBinding extends ViewDataBinding {
  /**
   * Holds no view fields, so only the component, the root and the observed-field count reach
   * ViewDataBinding.
   */
  protected FragmentHotRankChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHotRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHotRankChildBinding>inflateInternal(inflater, R.layout.fragment_hot_rank_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotRankChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and carries
    // no parent layout parameters.
    return ViewDataBinding.<FragmentHotRankChildBinding>inflateInternal(inflater, R.layout.fragment_hot_rank_child, null, false, component);
  }

  public static FragmentHotRankChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotRankChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view before the cast to this type.
    return (FragmentHotRankChildBinding)bind(component, view, R.layout.fragment_hot_rank_child);
  }
}
