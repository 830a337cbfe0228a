/*
 * Exposes the banner image, title and button views of in_user_line_banner2 and builds the binding
 * either by inflating that layout or by binding an already inflated view. The inflate and bind
 * overloads that take no component fill in DataBindingUtil's default one, then pass
 * R.layout.in_user_line_banner2 to the library, which picks the concrete class for that id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of in_user_line_banner2.
 */
public abstract class InUserLineBanner2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * Receives the view mapped from R.id.tv_banner_button; the constructor takes it before the
   * title, so callers must keep that argument order, since both are TextView and a swap would
   * still compile.
   */
  @NonNull
  public final TextView tvBannerButton;

  @NonNull
  public final TextView tvBannerTitle;

  protected InUserLineBanner2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner, TextView tvBannerButton, TextView tvBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.tvBannerButton = tvBannerButton;
    this.tvBannerTitle = tvBannerTitle;
  }

  @NonNull
  public static InUserLineBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InUserLineBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InUserLineBanner2Binding>inflateInternal(inflater, R.layout.in_user_line_banner2, root, attachToRoot, component);
  }

  @NonNull
  public static InUserLineBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and has no
   * parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static InUserLineBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InUserLineBanner2Binding>inflateInternal(inflater, R.layout.in_user_line_banner2, null, false, component);
  }

  public static InUserLineBanner2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InUserLineBanner2Binding bind(@NonNull View view, @Nullable Object component) {
    return (InUserLineBanner2Binding)bind(component, view, R.layout.in_user_line_banner2);
  }
}
