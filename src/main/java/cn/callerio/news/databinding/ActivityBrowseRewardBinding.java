/*
 * Binds the activity_browse_reward layout, which exposes no views by id, so this class carries
 * only static factories and a constructor that forwards straight to ViewDataBinding. Each factory
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that holds the layout id.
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
 * References to the id-bearing views of activity_browse_reward.
 */
public abstract class ActivityBrowseRewardBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so the root is reached only through the base class's getRoot.
   */
  protected ActivityBrowseRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBrowseRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowseRewardBinding>inflateInternal(inflater, R.layout.activity_browse_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowseRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the returned tree stays detached until the caller adds it.
    return ViewDataBinding.<ActivityBrowseRewardBinding>inflateInternal(inflater, R.layout.activity_browse_reward, null, false, component);
  }

  public static ActivityBrowseRewardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_browse_reward instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowseRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the fixed layout id, which is cast to
    // this type.
    return (ActivityBrowseRewardBinding)bind(component, view, R.layout.activity_browse_reward);
  }
}
