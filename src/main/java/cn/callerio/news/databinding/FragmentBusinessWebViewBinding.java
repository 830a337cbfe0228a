/*
 * Gives typed access to the eight id-bearing views of the fragment_business_web_view layout, among
 * them a ProgressBar, a MultipleStatusView and a SystemWebView. It can inflate the layout or bind
 * an already inflated root. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, both keyed by R.layout.fragment_business_web_view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass finds the
 * views and passes them to the protected constructor, which keeps them in final fields.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.MultipleStatusView;
import cn.callerio.news.view.webview.game.SystemWebView;

/**
 * References to the id-bearing views of fragment_business_web_view.
 */
public abstract class FragmentBusinessWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBusinessWebViewHeader;

  @NonNull
  public final ImageView ivBusinessWebViewBack;

  @NonNull
  public final ImageView ivBusinessWebViewFloatBack;

  @NonNull
  public final ProgressBar pbBusinessWebViewProgress;

  @NonNull
  public final MultipleStatusView svBusinessWebViewLoading;

  @NonNull
  public final TextView tvBusinessWebViewClose;

  @NonNull
  public final TextView tvBusinessWebViewTitle;

  @NonNull
  public final SystemWebView wbBusinessWebViewContent;

  /**
   * Takes the views in alphabetical field order, which differs from their slot order in the
   * subclass. Any change to either order has to keep each cast matched to its parameter.
   */
  protected FragmentBusinessWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBusinessWebViewHeader, ImageView ivBusinessWebViewBack, ImageView ivBusinessWebViewFloatBack, ProgressBar pbBusinessWebViewProgress, MultipleStatusView svBusinessWebViewLoading, TextView tvBusinessWebViewClose, TextView tvBusinessWebViewTitle, SystemWebView wbBusinessWebViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBusinessWebViewHeader = clBusinessWebViewHeader;
    this.ivBusinessWebViewBack = ivBusinessWebViewBack;
    this.ivBusinessWebViewFloatBack = ivBusinessWebViewFloatBack;
    this.pbBusinessWebViewProgress = pbBusinessWebViewProgress;
    this.svBusinessWebViewLoading = svBusinessWebViewLoading;
    this.tvBusinessWebViewClose = tvBusinessWebViewClose;
    this.tvBusinessWebViewTitle = tvBusinessWebViewTitle;
    this.wbBusinessWebViewContent = wbBusinessWebViewContent;
  }

  @NonNull
  public static FragmentBusinessWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is added to
    // it.
    return ViewDataBinding.<FragmentBusinessWebViewBinding>inflateInternal(inflater, R.layout.fragment_business_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and attachToRoot false leave placement to the caller.
    return ViewDataBinding.<FragmentBusinessWebViewBinding>inflateInternal(inflater, R.layout.fragment_business_web_view, null, false, component);
  }

  public static FragmentBusinessWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of fragment_business_web_view.
    return (FragmentBusinessWebViewBinding)bind(component, view, R.layout.fragment_business_web_view);
  }
}
