/*
 * Turns the popup_article_topic_card layout into a typed binding, through inflation or by binding
 * a view already built from that layout. Three-argument and one-argument inflate, and one-argument
 * bind, supply DataBindingUtil's default component and delegate to deprecated overloads that pass
 * R.layout.popup_article_topic_card to ViewDataBinding. The class keeps no view fields of its own.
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
 * References to the id-bearing views of popup_article_topic_card.
 */
public abstract class PopupArticleTopicCardBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this; the arguments go straight to ViewDataBinding.
   */
  protected PopupArticleTopicCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component, so any binding adapters come from whatever DataBindingUtil has
   * registered.
   */
  @NonNull
  public static PopupArticleTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupArticleTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<PopupArticleTopicCardBinding>inflateInternal(inflater, R.layout.popup_article_topic_card, root, attachToRoot, component);
  }

  @NonNull
  public static PopupArticleTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupArticleTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, as with a null root and attachToRoot false.
    return ViewDataBinding.<PopupArticleTopicCardBinding>inflateInternal(inflater, R.layout.popup_article_topic_card, null, false, component);
  }

  public static PopupArticleTopicCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupArticleTopicCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from popup_article_topic_card, since the layout id decides which
    // binding class is built.
    return (PopupArticleTopicCardBinding)bind(component, view, R.layout.popup_article_topic_card);
  }
}
