/*
 * Static helpers that produce the article_delete_layout binding, either by inflating a new view or
 * by wrapping one already inflated. Convenience overloads add
 * DataBindingUtil.getDefaultComponent() and forward. The component-taking versions hand
 * R.layout.article_delete_layout to ViewDataBinding, whose lookup yields the concrete subclass.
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
 * References to the id-bearing views of article_delete_layout.
 */
public abstract class ArticleDeleteLayoutBinding extends ViewDataBinding {
  protected ArticleDeleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArticleDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleDeleteLayoutBinding>inflateInternal(inflater, R.layout.article_delete_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ArticleDeleteLayoutBinding>inflateInternal(inflater, R.layout.article_delete_layout, null, false, component);
  }

  public static ArticleDeleteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDeleteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is allowed; the cast assumes view was inflated from article_delete_layout.
    return (ArticleDeleteLayoutBinding)bind(component, view, R.layout.article_delete_layout);
  }
}
