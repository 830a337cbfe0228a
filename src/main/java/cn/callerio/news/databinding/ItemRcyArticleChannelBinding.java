/*
 * Gives typed access to the item_rcy_article_channel layout and exposes its tv_channel_name view
 * as tvChannelName. Static factories either inflate the layout or bind a view already inflated
 * from it. The overloads with no component supply DataBindingUtil.getDefaultComponent() and call
 * the component overloads. Those hand the layout id to ViewDataBinding, which builds the binding
 * and fills the field.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of item_rcy_article_channel.
 */
public abstract class ItemRcyArticleChannelBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final, so it stays the same TextView for the life of the
   * binding.
   */
  @NonNull
  public final TextView tvChannelName;

  protected ItemRcyArticleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannelName = tvChannelName;
  }

  @NonNull
  public static ItemRcyArticleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRcyArticleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root, if present, only for
    // layout parameters.
    return ViewDataBinding.<ItemRcyArticleChannelBinding>inflateInternal(inflater, R.layout.item_rcy_article_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRcyArticleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRcyArticleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRcyArticleChannelBinding>inflateInternal(inflater, R.layout.item_rcy_article_channel, null, false, component);
  }

  public static ItemRcyArticleChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRcyArticleChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_rcy_article_channel inflation.
    return (ItemRcyArticleChannelBinding)bind(component, view, R.layout.item_rcy_article_channel);
  }
}
