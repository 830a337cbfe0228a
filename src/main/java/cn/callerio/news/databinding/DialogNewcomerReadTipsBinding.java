/*
 * Offers static factories that inflate dialog_newcomer_read_tips or bind an existing view tree to
 * it, and return a binding without view fields. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * References to the id-bearing views of dialog_newcomer_read_tips.
 */
public abstract class DialogNewcomerReadTipsBinding extends ViewDataBinding {
  /**
   * Just forwards to the base class; the layout has no id-bearing child views to store.
   */
  protected DialogNewcomerReadTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewcomerReadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params, if non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerReadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewcomerReadTipsBinding>inflateInternal(inflater, R.layout.dialog_newcomer_read_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerReadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerReadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the root for the caller to place.
    return ViewDataBinding.<DialogNewcomerReadTipsBinding>inflateInternal(inflater, R.layout.dialog_newcomer_read_tips, null, false, component);
  }

  public static DialogNewcomerReadTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerReadTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_newcomer_read_tips tree, the layout id
    // given here.
    return (DialogNewcomerReadTipsBinding)bind(component, view, R.layout.dialog_newcomer_read_tips);
  }
}
