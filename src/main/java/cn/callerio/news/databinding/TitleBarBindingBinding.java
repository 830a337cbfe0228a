/*
 * Inflate and bind entry points for title_bar_binding. The overloads without a component fetch
 * DataBindingUtil's default and call the deprecated ones, which pass R.layout.title_bar_binding to
 * ViewDataBinding.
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
 * References to the id-bearing views of title_bar_binding.
 */
public abstract class TitleBarBindingBinding extends ViewDataBinding {
  /**
   * The layout exposes no id-bearing views, so only the root and field count are passed up.
   */
  protected TitleBarBindingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TitleBarBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<TitleBarBindingBinding>inflateInternal(inflater, R.layout.title_bar_binding, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag give a detached root without parent layout params.
    return ViewDataBinding.<TitleBarBindingBinding>inflateInternal(inflater, R.layout.title_bar_binding, null, false, component);
  }

  public static TitleBarBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id; the cast relies on the view having come
    // from title_bar_binding.
    return (TitleBarBindingBinding)bind(component, view, R.layout.title_bar_binding);
  }
}
