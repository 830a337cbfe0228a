/*
 * Declares the binding type for item_articlelist_big, exposing its title text, the row of three
 * images with its container, and a flag image as non-null fields. Views come from a concrete
 * subclass that passes them to the constructor in the order declared here. Overloads without a
 * component use DataBindingUtil's default component and delegate to deprecated versions. Those
 * versions either inflate R.layout.item_articlelist_big or bind an existing view through
 * ViewDataBinding.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.callerio.news.R;

/**
 * References to the id-bearing views of item_articlelist_big.
 */
public abstract class ItemArticlelistBigBinding extends ViewDataBinding {
  /**
   * The three numbered image fields are separate views, each with its own id in the layout.
   */
  @NonNull
  public final ImageView articleListImage1;

  @NonNull
  public final ImageView articleListImage2;

  @NonNull
  public final ImageView articleListImage3;

  /**
   * Container view of the three images, kept as its own field so it can be changed as a whole.
   */
  @NonNull
  public final LinearLayout articleListImages;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvVideoFlag;

  /**
   * Parameter order is the field order above, not the layout order; the subclass must pass each
   * mapped view in exactly this position.
   */
  protected ItemArticlelistBigBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView articleListImage1, ImageView articleListImage2, ImageView articleListImage3, LinearLayout articleListImages, TextView tvTitle, ImageView tvVideoFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleListImage1 = articleListImage1;
    this.articleListImage2 = articleListImage2;
    this.articleListImage3 = articleListImage3;
    this.articleListImages = articleListImages;
    this.tvTitle = tvTitle;
    this.tvVideoFlag = tvVideoFlag;
  }

  @NonNull
  public static ItemArticlelistBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticlelistBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<ItemArticlelistBigBinding>inflateInternal(inflater, R.layout.item_articlelist_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticlelistBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticlelistBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the view.
    return ViewDataBinding.<ItemArticlelistBigBinding>inflateInternal(inflater, R.layout.item_articlelist_big, null, false, component);
  }

  public static ItemArticlelistBigBinding bind(@NonNull View view) {
    // The view must already come from item_articlelist_big, or the inherited bind cannot produce
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticlelistBigBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument static bind with the component first, then casts its
    // result to this type.
    return (ItemArticlelistBigBinding)bind(component, view, R.layout.item_articlelist_big);
  }
}
