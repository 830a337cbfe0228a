/*
 * Gives typed access to the item_list_topic_bottom_layout layout through static factories that
 * either inflate it or wrap a view already inflated from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those pass the
 * layout id to ViewDataBinding, which builds the concrete binding. No view fields are declared, so
 * callers reach views through getRoot().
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
 * References to the id-bearing views of item_list_topic_bottom_layout.
 */
public abstract class ItemListTopicBottomLayoutBinding extends ViewDataBinding {
  protected ItemListTopicBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemListTopicBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTopicBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemListTopicBottomLayoutBinding>inflateInternal(inflater, R.layout.item_list_topic_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListTopicBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTopicBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListTopicBottomLayoutBinding>inflateInternal(inflater, R.layout.item_list_topic_bottom_layout, null, false, component);
  }

  public static ItemListTopicBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTopicBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_list_topic_bottom_layout inflation.
    return (ItemListTopicBottomLayoutBinding)bind(component, view, R.layout.item_list_topic_bottom_layout);
  }
}
