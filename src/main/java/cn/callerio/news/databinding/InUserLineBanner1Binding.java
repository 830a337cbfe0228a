/*
 * Gives typed access to the banner image of the in_user_line_banner1 layout and offers ways to
 * build it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.in_user_line_banner1, and both bind overloads end in ViewDataBinding.bind with the same
 * id, so the concrete subclass chosen for that id fills the fields.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of in_user_line_banner1.
 */
public abstract class InUserLineBanner1Binding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found under R.id.iv_banner; it is
   * final, so it cannot be swapped after binding.
   */
  @NonNull
  public final ImageView ivBanner;

  protected InUserLineBanner1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil; with attachToRoot true the new views
   * are added to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static InUserLineBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InUserLineBanner1Binding>inflateInternal(inflater, R.layout.in_user_line_banner1, root, attachToRoot, component);
  }

  @NonNull
  public static InUserLineBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InUserLineBanner1Binding>inflateInternal(inflater, R.layout.in_user_line_banner1, null, false, component);
  }

  public static InUserLineBanner1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InUserLineBanner1Binding bind(@NonNull View view, @Nullable Object component) {
    return (InUserLineBanner1Binding)bind(component, view, R.layout.in_user_line_banner1);
  }
}
