/*
 * Static factory methods for ActivitySentenceItemBinding over the activity_sentence_item layout.
 * The inflate family builds new views, optionally under a parent ViewGroup, while the bind family
 * adopts a view already inflated from that layout. Component-free overloads forward
 * DataBindingUtil's default component to the deprecated variants, which call ViewDataBinding. No
 * view fields are declared, so subclasses only forward the base constructor arguments.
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
 * References to the id-bearing views of activity_sentence_item.
 */
public abstract class ActivitySentenceItemBinding extends ViewDataBinding {
  protected ActivitySentenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySentenceItemBinding>inflateInternal(inflater, R.layout.activity_sentence_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySentenceItemBinding>inflateInternal(inflater, R.layout.activity_sentence_item, null, false, component);
  }

  public static ActivitySentenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySentenceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_sentence_item.
    return (ActivitySentenceItemBinding)bind(component, view, R.layout.activity_sentence_item);
  }
}
