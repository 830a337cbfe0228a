/*
 * Offers factory methods for dialog_reward_retain's layout, dialog_browse_reward_retain, which
 * exposes no id-bearing views as fields. Callers either inflate a new view tree or bind an
 * existing one. Every path reaches ViewDataBinding with R.layout.dialog_browse_reward_retain, and
 * the protected constructor only forwards its three arguments.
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
 * References to the id-bearing views of dialog_browse_reward_retain.
 */
public abstract class DialogBrowseRewardRetainBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete
   * subclass passes 0.
   */
  protected DialogBrowseRewardRetainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBrowseRewardRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload above calls this one with DataBindingUtil.getDefaultComponent() as component.
   */
  @NonNull
  @Deprecated
  public static DialogBrowseRewardRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBrowseRewardRetainBinding>inflateInternal(inflater, R.layout.dialog_browse_reward_retain, root, attachToRoot, component);
  }

  /**
   * Shortcut with no parent: the root view comes back detached and without parent layout params.
   */
  @NonNull
  public static DialogBrowseRewardRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowseRewardRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBrowseRewardRetainBinding>inflateInternal(inflater, R.layout.dialog_browse_reward_retain, null, false, component);
  }

  /**
   * Does not inflate; view must already hold this layout's tree.
   */
  public static DialogBrowseRewardRetainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowseRewardRetainBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBrowseRewardRetainBinding)bind(component, view, R.layout.dialog_browse_reward_retain);
  }
}
