/*
 * Gives a typed handle for the dialog_browse_earn_retain layout, with no view fields. Inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and bind overloads end in
 * the ViewDataBinding bind method with a cast. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * References to the id-bearing views of dialog_browse_earn_retain.
 */
public abstract class DialogBrowseEarnRetainBinding extends ViewDataBinding {
  /**
   * The arguments are passed to ViewDataBinding, and this class keeps no fields.
   */
  protected DialogBrowseEarnRetainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBrowseEarnRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a given root only contributes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowseEarnRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the detached overload below are the two paths into inflateInternal.
    return ViewDataBinding.<DialogBrowseEarnRetainBinding>inflateInternal(inflater, R.layout.dialog_browse_earn_retain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBrowseEarnRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowseEarnRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller must add the returned view to a hierarchy.
    return ViewDataBinding.<DialogBrowseEarnRetainBinding>inflateInternal(inflater, R.layout.dialog_browse_earn_retain, null, false, component);
  }

  public static DialogBrowseEarnRetainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowseEarnRetainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires bind to produce this type for this layout id.
    return (DialogBrowseEarnRetainBinding)bind(component, view, R.layout.dialog_browse_earn_retain);
  }
}
