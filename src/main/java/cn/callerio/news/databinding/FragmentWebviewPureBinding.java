/*
 * Holds final references to the back icon, title text, progress bar, web container and error frame
 * of the plain web-view layout. It also offers static factories that return a binding for that
 * layout. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_webview_pure, and bind overloads end in ViewDataBinding.bind. Any overload
 * without a component supplies DataBindingUtil.getDefaultComponent() and forwards to the one that
 * takes it.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of fragment_webview_pure.
 */
public abstract class FragmentWebviewPureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContentError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar redpackProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Stores the five views in parameter order. The subclass must pass each view in the slot whose
   * type matches, for example the ProgressBar third.
   */
  protected FragmentWebviewPureBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContentError, ImageView ivBack, ProgressBar redpackProgress, TextView tvTitle, LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentError = flContentError;
    this.ivBack = ivBack;
    this.redpackProgress = redpackProgress;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @NonNull
  public static FragmentWebviewPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root can be null and only affects layout parameters of the
    // inflated view.
    return ViewDataBinding.<FragmentWebviewPureBinding>inflateInternal(inflater, R.layout.fragment_webview_pure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewPureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<FragmentWebviewPureBinding>inflateInternal(inflater, R.layout.fragment_webview_pure, null, false, component);
  }

  public static FragmentWebviewPureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewPureBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of fragment_webview_pure.
    return (FragmentWebviewPureBinding)bind(component, view, R.layout.fragment_webview_pure);
  }
}
