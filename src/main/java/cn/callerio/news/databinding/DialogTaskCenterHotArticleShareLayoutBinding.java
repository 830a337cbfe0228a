/*
 * Gives typed inflate and bind access to the dialog_task_center_hot_article_share_layout layout,
 * which has no view fields here. The component-free overloads read DataBindingUtil's default
 * component and call the overloads that take a component. Those pass the layout id to
 * inflateInternal or bind and cast the result to this type.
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
 * References to the id-bearing views of dialog_task_center_hot_article_share_layout.
 */
public abstract class DialogTaskCenterHotArticleShareLayoutBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards the component, root and local field count
   * to ViewDataBinding.
   */
  protected DialogTaskCenterHotArticleShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogTaskCenterHotArticleShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterHotArticleShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the root view comes back unattached.
    return ViewDataBinding.<DialogTaskCenterHotArticleShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_task_center_hot_article_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskCenterHotArticleShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskCenterHotArticleShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogTaskCenterHotArticleShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_task_center_hot_article_share_layout, null, false, component);
  }

  public static DialogTaskCenterHotArticleShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskCenterHotArticleShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to succeed.
    return (DialogTaskCenterHotArticleShareLayoutBinding)bind(component, view, R.layout.dialog_task_center_hot_article_share_layout);
  }
}
