/*
 * Factory methods for the article_comment_item layout's binding. New views are inflated through
 * ViewDataBinding.inflateInternal, and existing views are attached through ViewDataBinding.bind,
 * both keyed by R.layout.article_comment_item. Overloads that lack a component substitute
 * DataBindingUtil.getDefaultComponent() before forwarding.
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
 * References to the id-bearing views of article_comment_item.
 */
public abstract class ArticleCommentItemBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses such as ArticleCommentItemBindingImpl construct it; the count is
   * the number of observed local fields.
   */
  protected ArticleCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root that parent's layout params without
    // adding it.
    return ViewDataBinding.<ArticleCommentItemBinding>inflateInternal(inflater, R.layout.article_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArticleCommentItemBinding>inflateInternal(inflater, R.layout.article_comment_item, null, false, component);
  }

  public static ArticleCommentItemBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArticleCommentItemBinding)bind(component, view, R.layout.article_comment_item);
  }
}
