/*
 * Exposes the item_list_topic_hearder layout as a typed binding with no view fields of its own, so
 * views are reached from getRoot(). Each factory either inflates the layout or wraps an already
 * inflated view. The overloads lacking a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads, which hand the layout id to ViewDataBinding.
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
 * References to the id-bearing views of item_list_topic_hearder.
 */
public abstract class ItemListTopicHearderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected ItemListTopicHearderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemListTopicHearderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTopicHearderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListTopicHearderBinding>inflateInternal(inflater, R.layout.item_list_topic_hearder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListTopicHearderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTopicHearderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the view detached, and the root's layout parameters
    // from the XML are not applied until it is added to a parent.
    return ViewDataBinding.<ItemListTopicHearderBinding>inflateInternal(inflater, R.layout.item_list_topic_hearder, null, false, component);
  }

  public static ItemListTopicHearderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTopicHearderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListTopicHearderBinding)bind(component, view, R.layout.item_list_topic_hearder);
  }
}
