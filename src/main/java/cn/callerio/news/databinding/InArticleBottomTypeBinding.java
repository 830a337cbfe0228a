/*
 * Supplies typed factories for in_article_bottom_type, a layout with no id-bearing views, so the
 * binding adds no fields beyond ViewDataBinding. Inflating creates a new tree and binding wraps an
 * existing one. The forms without a component pass DataBindingUtil's default component to the
 * deprecated forms, which do the work.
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
 * References to the id-bearing views of in_article_bottom_type.
 */
public abstract class InArticleBottomTypeBinding extends ViewDataBinding {
  /**
   * The count of observed fields is forwarded as given; the subclass passes 0.
   */
  protected InArticleBottomTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InArticleBottomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InArticleBottomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InArticleBottomTypeBinding>inflateInternal(inflater, R.layout.in_article_bottom_type, root, attachToRoot, component);
  }

  @NonNull
  public static InArticleBottomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout parameters wait until
    // the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InArticleBottomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InArticleBottomTypeBinding>inflateInternal(inflater, R.layout.in_article_bottom_type, null, false, component);
  }

  public static InArticleBottomTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InArticleBottomTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated in_article_bottom_type tree; the binding found for it
    // is cast to this type.
    return (InArticleBottomTypeBinding)bind(component, view, R.layout.in_article_bottom_type);
  }
}
