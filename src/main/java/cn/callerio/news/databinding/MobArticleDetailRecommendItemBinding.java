/*
 * Declares the typed view references for the recommendation item layout and the static ways to
 * obtain them. inflate builds R.layout.mob_article_detail_recommend_item through inflateInternal
 * and returns its binding; bind wraps a view already inflated from that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. A concrete subclass finds each view and hands it to the constructor,
 * which stores it in a public final field.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

/**
 * Abstract with a protected constructor, so instances come from inflate or bind and not from new.
 * Callers then read the public view fields directly.
 */
public abstract class MobArticleDetailRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout materialContainer;

  @NonNull
  public final AppCompatImageView materialDelete;

  @NonNull
  public final AppCompatImageView materialMarketingWidget;

  @NonNull
  public final AppCompatTextView materialNormalAction;

  @NonNull
  public final AppCompatTextView materialNormalAwardAmount;

  @NonNull
  public final AppCompatImageView materialNormalAwardIcon;

  @NonNull
  public final ConstraintLayout materialNormalAwardView;

  @NonNull
  public final AppCompatImageView materialPicture;

  @NonNull
  public final AppCompatImageView materialPlatform;

  @NonNull
  public final AppCompatTextView materialPreferential;

  @NonNull
  public final ConstraintLayout materialRoot;

  @NonNull
  public final AppCompatTextView materialTitle;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final FrameLayout templateContainer;

  /**
   * Views arrive by position, so this parameter order is the contract with the subclass's super
   * call. Swapping two neighbours of the same type, such as materialDelete and
   * materialMarketingWidget, would still compile but would store the wrong views.
   */
  protected MobArticleDetailRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout materialContainer, AppCompatImageView materialDelete,
      AppCompatImageView materialMarketingWidget, AppCompatTextView materialNormalAction,
      AppCompatTextView materialNormalAwardAmount, AppCompatImageView materialNormalAwardIcon,
      ConstraintLayout materialNormalAwardView,
      AppCompatImageView materialPicture, AppCompatImageView materialPlatform,
      AppCompatTextView materialPreferential,
      ConstraintLayout materialRoot, AppCompatTextView materialTitle,
      ConstraintLayout mediaContainer,
      FrameLayout templateContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks; the item subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here and never again, so a binding keeps the same view objects
    // for its whole life.
    this.materialContainer = materialContainer;
    this.materialDelete = materialDelete;
    this.materialMarketingWidget = materialMarketingWidget;
    this.materialNormalAction = materialNormalAction;
    this.materialNormalAwardAmount = materialNormalAwardAmount;
    this.materialNormalAwardIcon = materialNormalAwardIcon;
    this.materialNormalAwardView = materialNormalAwardView;
    this.materialPicture = materialPicture;
    this.materialPlatform = materialPlatform;
    this.materialPreferential = materialPreferential;
    this.materialRoot = materialRoot;
    this.materialTitle = materialTitle;
    this.mediaContainer = mediaContainer;
    this.templateContainer = templateContainer;
  }

  @NonNull
  public static MobArticleDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobArticleDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument tells inflateInternal which binding type to return for this
    // layout id.
    return ViewDataBinding.<MobArticleDetailRecommendItemBinding>inflateInternal(inflater, R.layout.mob_article_detail_recommend_item, root, attachToRoot, component);
  }

  @NonNull
  public static MobArticleDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobArticleDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<MobArticleDetailRecommendItemBinding>inflateInternal(inflater, R.layout.mob_article_detail_recommend_item, null, false, component);
  }

  public static MobArticleDetailRecommendItemBinding bind(@NonNull View view) {
    // Uses the default component, the same choice the non-deprecated inflate overloads make.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobArticleDetailRecommendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from mob_article_detail_recommend_item, since
    // bind looks the binding up by that layout id.
    return (MobArticleDetailRecommendItemBinding)bind(component, view, R.layout.mob_article_detail_recommend_item);
  }
}
