/*
 * Gives callers a typed way to inflate or attach to R.layout.dialog_newcomer_share_extract. The
 * layout exposes no id-bearing views, so the class holds no view fields. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). DialogNewcomerShareExtractBindingImpl is the subclass
 * that implements the dirty tracking.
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
 * References to the id-bearing views of dialog_newcomer_share_extract.
 */
public abstract class DialogNewcomerShareExtractBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass passes
   * 0.
   */
  protected DialogNewcomerShareExtractBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewcomerShareExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerShareExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the parent also supplies layout
    // parameters for the new root view.
    return ViewDataBinding.<DialogNewcomerShareExtractBinding>inflateInternal(inflater, R.layout.dialog_newcomer_share_extract, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewcomerShareExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewcomerShareExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<DialogNewcomerShareExtractBinding>inflateInternal(inflater, R.layout.dialog_newcomer_share_extract, null, false, component);
  }

  public static DialogNewcomerShareExtractBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewcomerShareExtractBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id, and its result is cast to this type.
    return (DialogNewcomerShareExtractBinding)bind(component, view, R.layout.dialog_newcomer_share_extract);
  }
}
