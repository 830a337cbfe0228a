/*
 * Gives callers a snack_textfont binding, either by inflating the layout or by wrapping a view
 * already inflated from it. Each overload without a component argument supplies DataBindingUtil's
 * default component and delegates to its deprecated counterpart, which hands
 * R.layout.snack_textfont to ViewDataBinding.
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
 * References to the id-bearing views of snack_textfont.
 */
public abstract class SnackTextfontBinding extends ViewDataBinding {
  /**
   * Holds no view fields because the layout maps no ids; the subclass passes the root and its
   * local field count.
   */
  protected SnackTextfontBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SnackTextfontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackTextfontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params, and attachToRoot decides whether the new
    // view is also added to it.
    return ViewDataBinding.<SnackTextfontBinding>inflateInternal(inflater, R.layout.snack_textfont, root, attachToRoot, component);
  }

  @NonNull
  public static SnackTextfontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackTextfontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnackTextfontBinding>inflateInternal(inflater, R.layout.snack_textfont, null, false, component);
  }

  public static SnackTextfontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackTextfontBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast relies on the view having
    // been inflated from snack_textfont.
    return (SnackTextfontBinding)bind(component, view, R.layout.snack_textfont);
  }
}
