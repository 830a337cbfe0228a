/*
 * Holds typed references to the article feed item layout's views and offers static inflate and
 * bind entry points for it. Callers inflate the layout, receive an instance of a concrete
 * subclass, and then read or change views through the public final fields. Those fields are filled
 * once in the constructor from views the subclass finds. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Fields and
 * constructor parameters follow the same alphabetical order, and that shared order is what lets a
 * subclass pass views by position.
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
 * Abstract with a protected constructor, so instances come from inflate or bind rather than new.
 */
public abstract class MobArticleFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView materialAppName;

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

  /**
   * The materialDownload* and materialInfo* fields form two parallel sets with the same types
   * field for field: action text, action view, award container, Lottie shadow, action text, amount
   * and icon. A type change in one set leaves the other untouched.
   */
  @NonNull
  public final AppCompatTextView materialDownloadAction;

  @NonNull
  public final ConstraintLayout materialDownloadActionView;

  @NonNull
  public final ConstraintLayout materialDownloadAward;

  /**
   * Declared as a LottieAnimationView, not an image view, so it is driven through Lottie's
   * animation API; both shadow fields, download and info, share this type.
   */
  @NonNull
  public final LottieAnimationView materialDownloadAwardActionShadow;

  @NonNull
  public final AppCompatTextView materialDownloadAwardActionText;

  @NonNull
  public final AppCompatTextView materialDownloadAwardAmount;

  @NonNull
  public final AppCompatImageView materialDownloadAwardIcon;

  @NonNull
  public final ConstraintLayout materialDownloadInfo;

  @NonNull
  public final ConstraintLayout materialInfo;

  @NonNull
  public final AppCompatTextView materialInfoAction;

  @NonNull
  public final ConstraintLayout materialInfoActionView;

  @NonNull
  public final ConstraintLayout materialInfoAward;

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

  /**
   * materialVideo is a FrameLayout, so content placed inside it stacks; materialVideoPlay is a
   * separate image view field.
   */
  @NonNull
  public final FrameLayout materialVideo;

  @NonNull
  public final AppCompatImageView materialVideoPlay;

  @NonNull
  public final ConstraintLayout mediaContainer;

  /**
   * Declared as a plain ImageView, unlike the AppCompat image views elsewhere. The subclass casts
   * its slot to this type, so the view in the layout must be an ImageView or a subclass of one, or
   * construction throws ClassCastException.
   */
  @NonNull
  public final ImageView templateClose;

  /**
   * A ConstraintLayout here, while the recommendation item binding declares templateContainer as a
   * FrameLayout. Code shared between the two bindings must use a common supertype such as
   * ViewGroup.
   */
  @NonNull
  public final ConstraintLayout templateContainer;

  @NonNull
  public final FrameLayout templateResult;

  @NonNull
  public final AppCompatTextView templateTitle;

  /**
   * Parameters are taken by position. Neighbours of the same type, such as
   * materialDownloadAwardActionText and materialDownloadAwardAmount, would swap without a compile
   * error if a subclass passed them in the wrong order.
   */
  protected MobArticleFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView materialAppName, AppCompatTextView materialArgument,
      FrameLayout materialContainer, AppCompatImageView materialDelete, AppCompatTextView materialDesc,
      ConstraintLayout materialDisplay, AppCompatTextView materialDownloadAction,
      ConstraintLayout materialDownloadActionView,
      ConstraintLayout materialDownloadAward,
      LottieAnimationView materialDownloadAwardActionShadow,
      AppCompatTextView materialDownloadAwardActionText,
      AppCompatTextView materialDownloadAwardAmount, AppCompatImageView materialDownloadAwardIcon,
      ConstraintLayout materialDownloadInfo,
      ConstraintLayout materialInfo, AppCompatTextView materialInfoAction,
      ConstraintLayout materialInfoActionView,
      ConstraintLayout materialInfoAward,
      LottieAnimationView materialInfoAwardActionShadow,
      AppCompatTextView materialInfoAwardActionText, AppCompatTextView materialInfoAwardAmount,
      AppCompatImageView materialInfoAwardIcon, AppCompatImageView materialMarketingWidget,
      AppCompatTextView materialPermission, AppCompatImageView materialPicture,
      AppCompatImageView materialPlatform, AppCompatTextView materialPreferential,
      AppCompatTextView materialPublisher, ConstraintLayout materialRoot,
      ConstraintLayout materialShoppingAward,
      AppCompatImageView materialShoppingAwardIcon, AppCompatTextView materialShoppingAwardPrompt,
      AppCompatTextView materialTitle, AppCompatTextView materialVersion, FrameLayout materialVideo,
      AppCompatImageView materialVideoPlay,
      ConstraintLayout mediaContainer, ImageView templateClose,
      ConstraintLayout templateContainer, FrameLayout templateResult,
      AppCompatTextView templateTitle) {
    // The fields are assigned only after super returns, so the ViewDataBinding constructor runs
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.materialAppName = materialAppName;
    this.materialArgument = materialArgument;
    this.materialContainer = materialContainer;
    this.materialDelete = materialDelete;
    this.materialDesc = materialDesc;
    this.materialDisplay = materialDisplay;
    this.materialDownloadAction = materialDownloadAction;
    this.materialDownloadActionView = materialDownloadActionView;
    this.materialDownloadAward = materialDownloadAward;
    this.materialDownloadAwardActionShadow = materialDownloadAwardActionShadow;
    this.materialDownloadAwardActionText = materialDownloadAwardActionText;
    this.materialDownloadAwardAmount = materialDownloadAwardAmount;
    this.materialDownloadAwardIcon = materialDownloadAwardIcon;
    this.materialDownloadInfo = materialDownloadInfo;
    this.materialInfo = materialInfo;
    this.materialInfoAction = materialInfoAction;
    this.materialInfoActionView = materialInfoActionView;
    this.materialInfoAward = materialInfoAward;
    this.materialInfoAwardActionShadow = materialInfoAwardActionShadow;
    this.materialInfoAwardActionText = materialInfoAwardActionText;
    this.materialInfoAwardAmount = materialInfoAwardAmount;
    this.materialInfoAwardIcon = materialInfoAwardIcon;
    this.materialMarketingWidget = materialMarketingWidget;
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
    this.templateClose = templateClose;
    this.templateContainer = templateContainer;
    this.templateResult = templateResult;
    this.templateTitle = templateTitle;
  }

  @NonNull
  public static MobArticleFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters, and it becomes the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobArticleFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mob_article_feed_item and returns the binding created for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<MobArticleFeedItemBinding>inflateInternal(inflater, R.layout.mob_article_feed_item, root, attachToRoot, component);
  }

  @NonNull
  public static MobArticleFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below with the default component, so the layout is inflated without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobArticleFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<MobArticleFeedItemBinding>inflateInternal(inflater, R.layout.mob_article_feed_item, null, false, component);
  }

  public static MobArticleFeedItemBinding bind(@NonNull View view) {
    // Uses the default component, the same choice the non-deprecated inflate overloads make.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobArticleFeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is mob_article_feed_item, because bind looks the
    // binding up by that layout id.
    return (MobArticleFeedItemBinding)bind(component, view, R.layout.mob_article_feed_item);
  }
}
