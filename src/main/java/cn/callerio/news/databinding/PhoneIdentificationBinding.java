/*
 * Creates bindings for the phone_identification layout by inflating it or by attaching to a view
 * that already came from it. The non-deprecated overloads add DataBindingUtil's default component
 * and forward to deprecated ones, which call ViewDataBinding helpers with
 * R.layout.phone_identification; no view fields are declared, so callers reach the views through
 * getRoot().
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
 * References to the id-bearing views of phone_identification.
 */
public abstract class PhoneIdentificationBinding extends ViewDataBinding {
  /**
   * The count is forwarded unchanged to ViewDataBinding.
   */
  protected PhoneIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Keeps root as the layout-params source even when attachToRoot is false.
   */
  @NonNull
  public static PhoneIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneIdentificationBinding>inflateInternal(inflater, R.layout.phone_identification, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout parameters from a container.
    return ViewDataBinding.<PhoneIdentificationBinding>inflateInternal(inflater, R.layout.phone_identification, null, false, component);
  }

  public static PhoneIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.bind, which builds the binding for this layout; the
   * cast matches the declared return type.
   */
  @Deprecated
  public static PhoneIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneIdentificationBinding)bind(component, view, R.layout.phone_identification);
  }
}
