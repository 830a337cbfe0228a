/*
 * Declares the binding type for item_article_topic_old, which exposes no child view fields,
 * together with static factories. Overloads lacking a component argument delegate to deprecated
 * ones with DataBindingUtil's default component. Those call ViewDataBinding to inflate
 * R.layout.item_article_topic_old or to bind an existing view, and return the concrete binding it
 * produces.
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
 * References to the id-bearing views of item_article_topic_old.
 */
public abstract class ItemArticleTopicOldBinding extends ViewDataBinding {
  /**
   * Subclass-only constructor; the local field count is forwarded unchanged.
   */
  protected ItemArticleTopicOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemArticleTopicOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleTopicOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemArticleTopicOldBinding>inflateInternal(inflater, R.layout.item_article_topic_old, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleTopicOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleTopicOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned view is detached.
    return ViewDataBinding.<ItemArticleTopicOldBinding>inflateInternal(inflater, R.layout.item_article_topic_old, null, false, component);
  }

  public static ItemArticleTopicOldBinding bind(@NonNull View view) {
    // The view must already be inflated from item_article_topic_old.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleTopicOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static bind taking the component first, not this method; the
    // result is cast, so the view must come from this layout.
    return (ItemArticleTopicOldBinding)bind(component, view, R.layout.item_article_topic_old);
  }
}
