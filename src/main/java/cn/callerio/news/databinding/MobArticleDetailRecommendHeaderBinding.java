/*
 * Holds typed references to the views of the mob_article_detail_recommend_header layout and
 * provides static ways to inflate that layout or attach to a view already inflated from it.
 * Inflate and bind overloads without a component look up DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated counterparts, which pass
 * R.layout.mob_article_detail_recommend_header to ViewDataBinding. The class is abstract, so
 * instances come from a subclass that finds each view and passes it to the protected constructor
 * in field order; after that the final fields can be read directly.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views are exposed as final fields with no setters or bound variables, so callers change what is
 * shown by calling methods on the views themselves, such as setText or setVisibility.
 */
public abstract class MobArticleDetailRecommendHeaderBinding extends ViewDataBinding {
  /**
   * Text fields are AppCompatTextView and most image fields AppCompatImageView; because these
   * extend TextView and ImageView, they can be handed to any code that expects the plain widget
   * types.
   */
  @NonNull
  public final AppCompatTextView materialArgument;

  @NonNull
  public final FrameLayout materialContainer;

  @NonNull
  public final AppCompatImageView materialDelete;

  @NonNull
  public final AppCompatTextView materialDesc;

  @NonNull
  public final ConstraintLayout materialDisplay;

  @NonNull
  public final ConstraintLayout materialInfo;

  @NonNull
  public final AppCompatTextView materialInfoAction;

  @NonNull
  public final ConstraintLayout materialInfoActionView;

  @NonNull
  public final ConstraintLayout materialInfoAward;

  @NonNull
  public final ConstraintLayout materialInfoAwardAction;

  /**
   * Declared as a LottieAnimationView rather than an image view, so it can be played, paused or
   * looped through the Lottie API.
   */
  @NonNull
  public final LottieAnimationView materialInfoAwardActionShadow;

  @NonNull
  public final AppCompatTextView materialInfoAwardActionText;

  @NonNull
  public final AppCompatTextView materialInfoAwardAmount;

  @NonNull
  public final AppCompatImageView materialInfoAwardIcon;

  @NonNull
  public final AppCompatImageView materialMarketingWidget;

  @NonNull
  public final ConstraintLayout materialMoreInfo;

  @NonNull
  public final AppCompatTextView materialPermission;

  @NonNull
  public final AppCompatImageView materialPicture;

  @NonNull
  public final AppCompatImageView materialPlatform;

  @NonNull
  public final AppCompatTextView materialPreferential;

  @NonNull
  public final AppCompatTextView materialPublisher;

  @NonNull
  public final ConstraintLayout materialRoot;

  @NonNull
  public final ConstraintLayout materialShoppingAward;

  @NonNull
  public final AppCompatImageView materialShoppingAwardIcon;

  @NonNull
  public final AppCompatTextView materialShoppingAwardPrompt;

  @NonNull
  public final AppCompatTextView materialTitle;

  @NonNull
  public final AppCompatTextView materialVersion;

  @NonNull
  public final FrameLayout materialVideo;

  @NonNull
  public final AppCompatImageView materialVideoPlay;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final FrameLayout shareViewContainer;

  /**
   * Declared as a plain ImageView rather than AppCompatImageView, so this field exposes only
   * ImageView methods without a cast.
   */
  @NonNull
  public final ImageView templateClose;

  @NonNull
  public final ConstraintLayout templateContainer;

  @NonNull
  public final FrameLayout templateResult;

  @NonNull
  public final AppCompatTextView templateTitle;

  /**
   * Each argument is stored as given, in the same alphabetical order as the fields. Views of the
   * same type passed in swapped positions still compile, so a subclass must keep this order
   * exactly or fields end up referring to the wrong views.
   */
  protected MobArticleDetailRecommendHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView materialArgument, FrameLayout materialContainer,
      AppCompatImageView materialDelete, AppCompatTextView materialDesc,
      ConstraintLayout materialDisplay, ConstraintLayout materialInfo,
      AppCompatTextView materialInfoAction, ConstraintLayout materialInfoActionView,
      ConstraintLayout materialInfoAward, ConstraintLayout materialInfoAwardAction,
      LottieAnimationView materialInfoAwardActionShadow,
      AppCompatTextView materialInfoAwardActionText, AppCompatTextView materialInfoAwardAmount,
      AppCompatImageView materialInfoAwardIcon, AppCompatImageView materialMarketingWidget,
      ConstraintLayout materialMoreInfo, AppCompatTextView materialPermission,
      AppCompatImageView materialPicture, AppCompatImageView materialPlatform,
      AppCompatTextView materialPreferential, AppCompatTextView materialPublisher,
      ConstraintLayout materialRoot, ConstraintLayout materialShoppingAward,
      AppCompatImageView materialShoppingAwardIcon, AppCompatTextView materialShoppingAwardPrompt,
      AppCompatTextView materialTitle, AppCompatTextView materialVersion,
      FrameLayout materialVideo, AppCompatImageView materialVideoPlay,
      ConstraintLayout mediaContainer, FrameLayout shareViewContainer, ImageView templateClose,
      ConstraintLayout templateContainer, FrameLayout templateResult,
      AppCompatTextView templateTitle) {
    // ViewDataBinding receives the component, the root view and the count of observed local fields
    // before any field here is assigned, as the super call must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.materialArgument = materialArgument;
    this.materialContainer = materialContainer;
    this.materialDelete = materialDelete;
    this.materialDesc = materialDesc;
    this.materialDisplay = materialDisplay;
    this.materialInfo = materialInfo;
    this.materialInfoAction = materialInfoAction;
    this.materialInfoActionView = materialInfoActionView;
    this.materialInfoAward = materialInfoAward;
    this.materialInfoAwardAction = materialInfoAwardAction;
    this.materialInfoAwardActionShadow = materialInfoAwardActionShadow;
    this.materialInfoAwardActionText = materialInfoAwardActionText;
    this.materialInfoAwardAmount = materialInfoAwardAmount;
    this.materialInfoAwardIcon = materialInfoAwardIcon;
    this.materialMarketingWidget = materialMarketingWidget;
    this.materialMoreInfo = materialMoreInfo;
    this.materialPermission = materialPermission;
    this.materialPicture = materialPicture;
    this.materialPlatform = materialPlatform;
    this.materialPreferential = materialPreferential;
    this.materialPublisher = materialPublisher;
    this.materialRoot = materialRoot;
    this.materialShoppingAward = materialShoppingAward;
    this.materialShoppingAwardIcon = materialShoppingAwardIcon;
    this.materialShoppingAwardPrompt = materialShoppingAwardPrompt;
    this.materialTitle = materialTitle;
    this.materialVersion = materialVersion;
    this.materialVideo = materialVideo;
    this.materialVideoPlay = materialVideoPlay;
    this.mediaContainer = mediaContainer;
    this.shareViewContainer = shareViewContainer;
    this.templateClose = templateClose;
    this.templateContainer = templateContainer;
    this.templateResult = templateResult;
    this.templateTitle = templateTitle;
  }

  @NonNull
  public static MobArticleDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the inflated view layout params from root
    // without adding it; the default component may be null if none was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobArticleDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding for
    // that layout id and returns it typed as this class.
    return ViewDataBinding.<MobArticleDetailRecommendHeaderBinding>inflateInternal(inflater, R.layout.mob_article_detail_recommend_header, root, attachToRoot, component);
  }

  @NonNull
  public static MobArticleDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobArticleDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new root view without LayoutParams from a
    // parent, so the caller must provide them when adding it to a container.
    return ViewDataBinding.<MobArticleDetailRecommendHeaderBinding>inflateInternal(inflater, R.layout.mob_article_detail_recommend_header, null, false, component);
  }

  public static MobArticleDetailRecommendHeaderBinding bind(@NonNull View view) {
    // For an existing view inflated from this layout, for example one kept as a plain View, rather
    // than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobArticleDetailRecommendHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id through DataBindingUtil and the
    // result is cast, which assumes the view came from mob_article_detail_recommend_header.
    return (MobArticleDetailRecommendHeaderBinding)bind(component, view, R.layout.mob_article_detail_recommend_header);
  }
}
