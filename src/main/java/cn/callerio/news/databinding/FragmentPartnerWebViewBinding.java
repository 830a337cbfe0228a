/*
 * Holds final references to the eight views of the partner web view layout that carry ids, and
 * offers static factories that inflate or bind that layout. The subclass in this package reads the
 * views from a mapped bindings array and hands them to the protected constructor, which stores
 * each in its field once, so the references never change for the life of the binding. The inflate
 * and bind overloads all end in inflateInternal or ViewDataBinding.bind with the layout's resource
 * id, using DataBindingUtil's default component when none is given.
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
 * References to the id-bearing views of fragment_partner_web_view.
 */
public abstract class FragmentPartnerWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPartnerWebViewHeader;

  @NonNull
  public final ImageView ivPartnerWebViewBack;

  @NonNull
  public final ImageView ivPartnerWebViewFloatBack;

  @NonNull
  public final ProgressBar pbPartnerWebViewProgress;

  @NonNull
  public final MultipleStatusView svPartnerWebViewLoading;

  @NonNull
  public final TextView tvPartnerWebViewClose;

  @NonNull
  public final TextView tvPartnerWebViewTitle;

  /**
   * Typed as the app's own web view class, so callers reach its methods without a cast.
   */
  @NonNull
  public final SystemWebView wbPartnerWebViewContent;

  /**
   * Arguments are positional, and two share the ImageView type and two the TextView type, so
   * swapping them still compiles but binds the wrong views.
   */
  protected FragmentPartnerWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPartnerWebViewHeader, ImageView ivPartnerWebViewBack, ImageView ivPartnerWebViewFloatBack, ProgressBar pbPartnerWebViewProgress, MultipleStatusView svPartnerWebViewLoading, TextView tvPartnerWebViewClose, TextView tvPartnerWebViewTitle, SystemWebView wbPartnerWebViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPartnerWebViewHeader = clPartnerWebViewHeader;
    this.ivPartnerWebViewBack = ivPartnerWebViewBack;
    this.ivPartnerWebViewFloatBack = ivPartnerWebViewFloatBack;
    this.pbPartnerWebViewProgress = pbPartnerWebViewProgress;
    this.svPartnerWebViewLoading = svPartnerWebViewLoading;
    this.tvPartnerWebViewClose = tvPartnerWebViewClose;
    this.tvPartnerWebViewTitle = tvPartnerWebViewTitle;
    this.wbPartnerWebViewContent = wbPartnerWebViewContent;
  }

  @NonNull
  public static FragmentPartnerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise root, when given,
    // only supplies layout params.
    return ViewDataBinding.<FragmentPartnerWebViewBinding>inflateInternal(inflater, R.layout.fragment_partner_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container supplies layout params for the root.
    return ViewDataBinding.<FragmentPartnerWebViewBinding>inflateInternal(inflater, R.layout.fragment_partner_web_view, null, false, component);
  }

  public static FragmentPartnerWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartnerWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPartnerWebViewBinding)bind(component, view, R.layout.fragment_partner_web_view);
  }
}
