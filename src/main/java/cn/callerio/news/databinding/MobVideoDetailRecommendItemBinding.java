/*
 * Holds typed references to the eleven id-bearing views of the mob_video_detail_recommend_item
 * layout, and provides static factories that inflate that layout or attach to a view already
 * inflated from it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. That
 * counterpart hands the layout resource to ViewDataBinding, which builds the concrete binding and
 * runs its constructor.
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
 * References to the id-bearing views of mob_video_detail_recommend_item.
 */
public abstract class MobVideoDetailRecommendItemBinding extends ViewDataBinding {
  /**
   * Views are resolved once, when the binding is built, and each field keeps the same view for the
   * binding's whole life.
   */
  @NonNull
  public final AppCompatTextView materialAction;

  @NonNull
  public final FrameLayout materialContainer;

  @NonNull
  public final AppCompatImageView materialDelete;

  @NonNull
  public final AppCompatTextView materialInfo;

  @NonNull
  public final AppCompatImageView materialMarketingWidget;

  @NonNull
  public final AppCompatImageView materialPicture;

  @NonNull
  public final AppCompatImageView materialPlatform;

  @NonNull
  public final ConstraintLayout materialRoot;

  @NonNull
  public final AppCompatTextView materialTitle;

  /**
   * The container holding the material and template frames in the item layout.
   */
  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final FrameLayout templateContainer;

  /**
   * Subclasses pass views in this exact parameter order, after the component, root and the count
   * of observed local fields.
   */
  protected MobVideoDetailRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView materialAction, FrameLayout materialContainer, AppCompatImageView materialDelete, AppCompatTextView materialInfo, AppCompatImageView materialMarketingWidget, AppCompatImageView materialPicture, AppCompatImageView materialPlatform, ConstraintLayout materialRoot, AppCompatTextView materialTitle, ConstraintLayout mediaContainer, FrameLayout templateContainer) {
    // The root view and local field count go to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.materialAction = materialAction;
    this.materialContainer = materialContainer;
    this.materialDelete = materialDelete;
    this.materialInfo = materialInfo;
    this.materialMarketingWidget = materialMarketingWidget;
    this.materialPicture = materialPicture;
    this.materialPlatform = materialPlatform;
    this.materialRoot = materialRoot;
    this.materialTitle = materialTitle;
    this.mediaContainer = mediaContainer;
    this.templateContainer = templateContainer;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root. A
   * non-null root also supplies layout params for the layout's top view.
   */
  @NonNull
  public static MobVideoDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobVideoDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mob_video_detail_recommend_item through data binding and
    // casts the binding it creates to this type.
    return ViewDataBinding.<MobVideoDetailRecommendItemBinding>inflateInternal(inflater, R.layout.mob_video_detail_recommend_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static MobVideoDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobVideoDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // parent.
    return ViewDataBinding.<MobVideoDetailRecommendItemBinding>inflateInternal(inflater, R.layout.mob_video_detail_recommend_item, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from this layout.
   */
  public static MobVideoDetailRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobVideoDetailRecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (MobVideoDetailRecommendItemBinding)bind(component, view, R.layout.mob_video_detail_recommend_item);
  }
}
