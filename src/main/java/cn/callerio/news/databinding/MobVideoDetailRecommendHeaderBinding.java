/*
 * Holds final references to eighteen views of mob_video_detail_recommend_header and the static
 * ways to get them. Seven are AppCompatTextViews, five AppCompatImageViews, four ConstraintLayouts
 * and two FrameLayouts, all supplied by a subclass through the protected constructor. Each inflate
 * overload ends in inflateInternal with this layout id, and bind wraps a view already inflated.
 * The overloads without a component pass DataBindingUtil's default.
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
 * References to the id-bearing views of mob_video_detail_recommend_header.
 */
public abstract class MobVideoDetailRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView materialArgument;

  @NonNull
  public final AppCompatTextView materialCompany;

  @NonNull
  public final FrameLayout materialContainer;

  @NonNull
  public final AppCompatTextView materialDownload;

  /**
   * One of two delete image views here, alongside materialInfoDelete; only the name tells them
   * apart, not the type.
   */
  @NonNull
  public final AppCompatImageView materialDownloadDelete;

  @NonNull
  public final ConstraintLayout materialDownloadInfo;

  /**
   * Here materialInfo is a ConstraintLayout, while the footer binding's field of the same name is
   * an AppCompatTextView, so code shared by both cannot use it the same way.
   */
  @NonNull
  public final ConstraintLayout materialInfo;

  @NonNull
  public final AppCompatImageView materialInfoDelete;

  @NonNull
  public final AppCompatImageView materialMarketingWidget;

  @NonNull
  public final AppCompatTextView materialPermission;

  @NonNull
  public final AppCompatImageView materialPicture;

  @NonNull
  public final AppCompatImageView materialPlatform;

  @NonNull
  public final AppCompatTextView materialPublisher;

  @NonNull
  public final ConstraintLayout materialRoot;

  @NonNull
  public final AppCompatTextView materialTitle;

  @NonNull
  public final AppCompatTextView materialVersion;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final FrameLayout templateContainer;

  protected MobVideoDetailRecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView materialArgument, AppCompatTextView materialCompany, FrameLayout materialContainer, AppCompatTextView materialDownload, AppCompatImageView materialDownloadDelete, ConstraintLayout materialDownloadInfo, ConstraintLayout materialInfo, AppCompatImageView materialInfoDelete, AppCompatImageView materialMarketingWidget, AppCompatTextView materialPermission, AppCompatImageView materialPicture, AppCompatImageView materialPlatform, AppCompatTextView materialPublisher, ConstraintLayout materialRoot, AppCompatTextView materialTitle, AppCompatTextView materialVersion, ConstraintLayout mediaContainer, FrameLayout templateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialArgument = materialArgument;
    this.materialCompany = materialCompany;
    this.materialContainer = materialContainer;
    this.materialDownload = materialDownload;
    this.materialDownloadDelete = materialDownloadDelete;
    this.materialDownloadInfo = materialDownloadInfo;
    this.materialInfo = materialInfo;
    this.materialInfoDelete = materialInfoDelete;
    this.materialMarketingWidget = materialMarketingWidget;
    this.materialPermission = materialPermission;
    this.materialPicture = materialPicture;
    this.materialPlatform = materialPlatform;
    this.materialPublisher = materialPublisher;
    this.materialRoot = materialRoot;
    this.materialTitle = materialTitle;
    this.materialVersion = materialVersion;
    this.mediaContainer = mediaContainer;
    this.templateContainer = templateContainer;
  }

  @NonNull
  public static MobVideoDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the header to root; false takes only root's layout parameters, and
    // root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobVideoDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobVideoDetailRecommendHeaderBinding>inflateInternal(inflater, R.layout.mob_video_detail_recommend_header, root, attachToRoot, component);
  }

  @NonNull
  public static MobVideoDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobVideoDetailRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root is returned detached, with no container layout
    // parameters.
    return ViewDataBinding.<MobVideoDetailRecommendHeaderBinding>inflateInternal(inflater, R.layout.mob_video_detail_recommend_header, null, false, component);
  }

  public static MobVideoDetailRecommendHeaderBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobVideoDetailRecommendHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so view should be the root of this layout.
    return (MobVideoDetailRecommendHeaderBinding)bind(component, view, R.layout.mob_video_detail_recommend_header);
  }
}
