/*
 * Binding type for fragment_simple_web_view_new, with no view fields of its own. Its static
 * inflate and bind factories reach ViewDataBinding with the fixed layout id. The shorter overloads
 * supply DataBindingUtil's default component and delegate to the deprecated overloads that take an
 * explicit component.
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
 * References to the id-bearing views of fragment_simple_web_view_new.
 */
public abstract class FragmentSimpleWebViewNewBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding. The int tells it how many local fields are observed.
   */
  protected FragmentSimpleWebViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSimpleWebViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree joins root or only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleWebViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleWebViewNewBinding>inflateInternal(inflater, R.layout.fragment_simple_web_view_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimpleWebViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleWebViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller owns adding the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentSimpleWebViewNewBinding>inflateInternal(inflater, R.layout.fragment_simple_web_view_new, null, false, component);
  }

  public static FragmentSimpleWebViewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimpleWebViewNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root view inflated from fragment_simple_web_view_new. The cast narrows the
    // looked-up binding to this type.
    return (FragmentSimpleWebViewNewBinding)bind(component, view, R.layout.fragment_simple_web_view_new);
  }
}
