/*
 * Gives typed access to the dialog_article_relate_red views: an embedded
 * MobViewDialogListFlowBinding for an included layout, a close ImageView and three TextViews.
 * Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with the
 * dialog_article_relate_red layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass fills the final fields once, in the
 * constructor, from views it has already mapped.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of dialog_article_relate_red.
 */
public abstract class DialogArticleRelateRedBinding extends ViewDataBinding {
  /**
   * This is a child binding rather than a view, so its own fields reach the views of the included
   * layout.
   */
  @NonNull
  public final MobViewDialogListFlowBinding articleRelateRedMedia;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDialogLook;

  @NonNull
  public final TextView tvDialogReward;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Arguments arrive already cast and in field-name order, and each is stored once in a final
   * field. The local field count is handed to ViewDataBinding unchanged.
   */
  protected DialogArticleRelateRedBinding(Object _bindingComponent, View _root, int _localFieldCount, MobViewDialogListFlowBinding articleRelateRedMedia, ImageView ivDialogClose, TextView tvDialogLook, TextView tvDialogReward, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleRelateRedMedia = articleRelateRedMedia;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogLook = tvDialogLook;
    this.tvDialogReward = tvDialogReward;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogArticleRelateRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view. A non-null root with false lets
    // the parent's layout params apply without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArticleRelateRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload does the work for both three-argument and four-argument calls; the others
    // delegate to it.
    return ViewDataBinding.<DialogArticleRelateRedBinding>inflateInternal(inflater, R.layout.dialog_article_relate_red, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArticleRelateRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArticleRelateRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and never attaches, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<DialogArticleRelateRedBinding>inflateInternal(inflater, R.layout.dialog_article_relate_red, null, false, component);
  }

  public static DialogArticleRelateRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArticleRelateRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving dialog_article_relate_red to this binding type.
    return (DialogArticleRelateRedBinding)bind(component, view, R.layout.dialog_article_relate_red);
  }
}
