/*
 * Holds typed references to the twenty-five views of R.layout.mob_view_video_feed_media and
 * provides the usual inflate and bind factories for that layout. Callers obtain an instance
 * through one of those factories and then use the public final fields directly. Overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those overloads pass the fixed layout id to
 * ViewDataBinding.inflateInternal or bind. The subclass that looks up the views must pass them in
 * the constructor's parameter order.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.CircleImageView;

/**
 * Abstract: a layout-specific subclass finds the views and this class only stores them; each field
 * is final, so it keeps pointing at the same view for the life of the binding.
 */
public abstract class MobViewVideoFeedMediaBinding extends ViewDataBinding {

    public final ConstraintLayout clVideoFeedMediaContainer;

    public final ConstraintLayout clVideoFeedMediaDisplay;

    public final ConstraintLayout clVideoFeedMediaInfo;

    public final ConstraintLayout clVideoFeedMediaInfoMore;

    public final ConstraintLayout clVideoFeedMediaMaterial;

    public final FrameLayout flVideoFeedMediaMaterial;

    public final FrameLayout flVideoFeedMediaTemplate;

    public final FrameLayout flVideoFeedMediaVideo;

    /**
     * Typed as the project's CircleImageView rather than an AppCompat class, so the layout must
     * declare that widget for this id for the subclass cast to succeed.
     */
    public final CircleImageView ivVideoFeedMediaCover;

    public final AppCompatImageView ivVideoFeedMediaMore;

    public final AppCompatImageView ivVideoFeedMediaPicture;

    public final AppCompatImageView ivVideoFeedMediaPlatform;

    public final AppCompatImageView ivVideoFeedMediaPlay;

    /**
     * An AppCompatImageView like the four iv fields above, despite its different naming.
     */
    public final AppCompatImageView materialMarketingWidget;

    public final ProgressBar pbVideoFeedMediaProgress;

    /**
     * The ten text fields from here on are all AppCompatTextView and follow alphabetical order,
     * which is also their order in the constructor's parameter list.
     */
    public final AppCompatTextView tvVideoFeedMediaCompany;

    public final AppCompatTextView tvVideoFeedMediaDesc;

    public final AppCompatTextView tvVideoFeedMediaDownload;

    public final AppCompatTextView tvVideoFeedMediaLink;

    public final AppCompatTextView tvVideoFeedMediaPermission;

    public final AppCompatTextView tvVideoFeedMediaPlatform;

    public final AppCompatTextView tvVideoFeedMediaPrivacy;

    public final AppCompatTextView tvVideoFeedMediaPublisher;

    public final AppCompatTextView tvVideoFeedMediaTitle;

    public final AppCompatTextView tvVideoFeedMediaVersion;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and each view argument is
     * stored as given. Because ten parameters share AppCompatTextView and five share
     * AppCompatImageView, a subclass that passes views in the wrong order would swap those fields
     * without any cast error.
     */
    protected MobViewVideoFeedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clVideoFeedMediaContainer, ConstraintLayout clVideoFeedMediaDisplay, ConstraintLayout clVideoFeedMediaInfo, ConstraintLayout clVideoFeedMediaInfoMore, ConstraintLayout clVideoFeedMediaMaterial, FrameLayout flVideoFeedMediaMaterial, FrameLayout flVideoFeedMediaTemplate, FrameLayout flVideoFeedMediaVideo, CircleImageView ivVideoFeedMediaCover, AppCompatImageView ivVideoFeedMediaMore, AppCompatImageView ivVideoFeedMediaPicture, AppCompatImageView ivVideoFeedMediaPlatform, AppCompatImageView ivVideoFeedMediaPlay, AppCompatImageView materialMarketingWidget, ProgressBar pbVideoFeedMediaProgress, AppCompatTextView tvVideoFeedMediaCompany, AppCompatTextView tvVideoFeedMediaDesc, AppCompatTextView tvVideoFeedMediaDownload, AppCompatTextView tvVideoFeedMediaLink, AppCompatTextView tvVideoFeedMediaPermission, AppCompatTextView tvVideoFeedMediaPlatform, AppCompatTextView tvVideoFeedMediaPrivacy, AppCompatTextView tvVideoFeedMediaPublisher, AppCompatTextView tvVideoFeedMediaTitle, AppCompatTextView tvVideoFeedMediaVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideoFeedMediaContainer = clVideoFeedMediaContainer;
        this.clVideoFeedMediaDisplay = clVideoFeedMediaDisplay;
        this.clVideoFeedMediaInfo = clVideoFeedMediaInfo;
        this.clVideoFeedMediaInfoMore = clVideoFeedMediaInfoMore;
        this.clVideoFeedMediaMaterial = clVideoFeedMediaMaterial;
        this.flVideoFeedMediaMaterial = flVideoFeedMediaMaterial;
        this.flVideoFeedMediaTemplate = flVideoFeedMediaTemplate;
        this.flVideoFeedMediaVideo = flVideoFeedMediaVideo;
        this.ivVideoFeedMediaCover = ivVideoFeedMediaCover;
        this.ivVideoFeedMediaMore = ivVideoFeedMediaMore;
        this.ivVideoFeedMediaPicture = ivVideoFeedMediaPicture;
        this.ivVideoFeedMediaPlatform = ivVideoFeedMediaPlatform;
        this.ivVideoFeedMediaPlay = ivVideoFeedMediaPlay;
        this.materialMarketingWidget = materialMarketingWidget;
        this.pbVideoFeedMediaProgress = pbVideoFeedMediaProgress;
        this.tvVideoFeedMediaCompany = tvVideoFeedMediaCompany;
        this.tvVideoFeedMediaDesc = tvVideoFeedMediaDesc;
        this.tvVideoFeedMediaDownload = tvVideoFeedMediaDownload;
        this.tvVideoFeedMediaLink = tvVideoFeedMediaLink;
        this.tvVideoFeedMediaPermission = tvVideoFeedMediaPermission;
        this.tvVideoFeedMediaPlatform = tvVideoFeedMediaPlatform;
        this.tvVideoFeedMediaPrivacy = tvVideoFeedMediaPrivacy;
        this.tvVideoFeedMediaPublisher = tvVideoFeedMediaPublisher;
        this.tvVideoFeedMediaTitle = tvVideoFeedMediaTitle;
        this.tvVideoFeedMediaVersion = tvVideoFeedMediaVersion;
    }

    @NonNull
    public static MobViewVideoFeedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MobViewVideoFeedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.mob_view_video_feed_media through DataBindingUtil and
        // returns the binding for the new root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mob_view_video_feed_media, root, attachToRoot, component);
    }

    @NonNull
    public static MobViewVideoFeedMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MobViewVideoFeedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mob_view_video_feed_media, null, false, component);
    }

    /**
     * For a view already inflated from R.layout.mob_view_video_feed_media; the layout id is fixed
     * in the overload below.
     */
    public static MobViewVideoFeedMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobViewVideoFeedMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The protected ViewDataBinding.bind is typed to the general binding class, hence the
        // downcast.
        return (MobViewVideoFeedMediaBinding)bind(component, view, R.layout.mob_view_video_feed_media);
    }
}
