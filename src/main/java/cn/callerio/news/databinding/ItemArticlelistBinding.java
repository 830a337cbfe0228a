/*
 * Declares the binding type for item_articlelist, exposing thirteen non-null fields. These are a
 * thumbnail with a video flag and duration, a title, two bottom RelativeLayouts, a set of text
 * fields suffixed 2 with a delete image, and a delete text. A concrete subclass supplies each view
 * through the constructor in the order of the field declarations. Overloads without a component
 * pass DataBindingUtil's default component to deprecated versions. Those versions inflate
 * R.layout.item_articlelist or bind an existing view through ViewDataBinding.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of item_articlelist.
 */
public abstract class ItemArticlelistBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order rather than layout order; the constructor parameters
   * follow that same order.
   */
  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideoFlag;

  /**
   * rlBottom and rlBottom2 are two distinct RelativeLayouts, each with its own id in the layout.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottom2;

  @NonNull
  public final TextView tvAccountName2;

  @NonNull
  public final TextView tvCatName2;

  /**
   * tvDelete is a TextView and ivDelete2 an ImageView, so they are separate views despite similar
   * names.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHotComment2;

  @NonNull
  public final TextView tvInviteTime2;

  @NonNull
  public final TextView tvReadCount2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Thirteen view parameters follow the local field count, in the field order above; the subclass
   * must place each mapped view in the matching position or the wrong view is stored.
   */
  protected ItemArticlelistBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete2, ImageView ivThumb, ImageView ivVideoFlag, RelativeLayout rlBottom, RelativeLayout rlBottom2, TextView tvAccountName2, TextView tvCatName2, TextView tvDelete, TextView tvHotComment2, TextView tvInviteTime2, TextView tvReadCount2, TextView tvTitle, TextView tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete2 = ivDelete2;
    this.ivThumb = ivThumb;
    this.ivVideoFlag = ivVideoFlag;
    this.rlBottom = rlBottom;
    this.rlBottom2 = rlBottom2;
    this.tvAccountName2 = tvAccountName2;
    this.tvCatName2 = tvCatName2;
    this.tvDelete = tvDelete;
    this.tvHotComment2 = tvHotComment2;
    this.tvInviteTime2 = tvInviteTime2;
    this.tvReadCount2 = tvReadCount2;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @NonNull
  public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is
    // detached.
    return ViewDataBinding.<ItemArticlelistBinding>inflateInternal(inflater, R.layout.item_articlelist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned view to a container.
    return ViewDataBinding.<ItemArticlelistBinding>inflateInternal(inflater, R.layout.item_articlelist, null, false, component);
  }

  public static ItemArticlelistBinding bind(@NonNull View view) {
    // The view must already have been inflated from item_articlelist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticlelistBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind taking the component, view and layout id, then casts the
    // result to this type.
    return (ItemArticlelistBinding)bind(component, view, R.layout.item_articlelist);
  }
}
