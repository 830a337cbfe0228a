/*
 * Holds typed references to the twenty views of R.layout.mob_material_splash and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Callers
 * get an instance from inflate or bind and then read the public final fields directly, since no
 * binding variables are declared. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. Those twins end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same fixed layout id. The views
 * themselves are found by MobMaterialSplashBindingImpl, which passes them up to the protected
 * constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

/**
 * Abstract so that the layout-specific subclass decides how views are looked up, while this class
 * only stores them; every field is final and set once in the constructor, so it points at the same
 * view for the life of the binding.
 */
public abstract class MobMaterialSplashBinding extends ViewDataBinding {

    /**
     * Field order is unrelated to view lookup order: MobMaterialSplashBindingImpl passes slot 17
     * into this field and slot 9 into the next, so renaming or reordering fields must keep the
     * subclass constructor arguments in step.
     */
    public final ConstraintLayout clMaterialSplashAction;

    public final ConstraintLayout clSplashMaterialDetail;

    public final ConstraintLayout clSplashMaterialPicture;

    public final ConstraintLayout clSplashMaterialResult;

    public final FrameLayout flSplashMaterialContainer;

    public final FrameLayout flSplashMaterialTemplate;

    public final FrameLayout flSplashMaterialVideo;

    public final ImageView ivSplashMaterialApp;

    public final ImageView ivSplashMaterialBackground;

    public final ImageView ivSplashMaterialPicture;

    public final ImageView ivSplashMaterialPlatform;

    /**
     * Declared as a plain View rather than an ImageView, and the subclass casts it only to View,
     * so the layout may use any view class for this id.
     */
    public final View ivSplashMaterialRipple;

    public final ProgressBar pbSplashMaterialLoading;

    public final FrameLayout shareViewContainer;

    public final TextView tvMaterialSplashClose;

    public final TextView tvMaterialSplashCountDown;

    public final TextView tvSplashMaterialAction;

    public final TextView tvSplashMaterialDescription;

    public final TextView tvSplashMaterialTitle;

    public final View viMaterialSplashDivider;

    /**
     * _localFieldCount is forwarded to ViewDataBinding to size its table of observed fields; the
     * subclass passes 0, matching its onFieldChange that never reacts. Each view argument is
     * stored unchanged.
     */
    protected MobMaterialSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMaterialSplashAction, ConstraintLayout clSplashMaterialDetail, ConstraintLayout clSplashMaterialPicture, ConstraintLayout clSplashMaterialResult, FrameLayout flSplashMaterialContainer, FrameLayout flSplashMaterialTemplate, FrameLayout flSplashMaterialVideo, ImageView ivSplashMaterialApp, ImageView ivSplashMaterialBackground, ImageView ivSplashMaterialPicture, ImageView ivSplashMaterialPlatform, View ivSplashMaterialRipple, ProgressBar pbSplashMaterialLoading, FrameLayout shareViewContainer, TextView tvMaterialSplashClose, TextView tvMaterialSplashCountDown, TextView tvSplashMaterialAction, TextView tvSplashMaterialDescription, TextView tvSplashMaterialTitle, View viMaterialSplashDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMaterialSplashAction = clMaterialSplashAction;
        this.clSplashMaterialDetail = clSplashMaterialDetail;
        this.clSplashMaterialPicture = clSplashMaterialPicture;
        this.clSplashMaterialResult = clSplashMaterialResult;
        this.flSplashMaterialContainer = flSplashMaterialContainer;
        this.flSplashMaterialTemplate = flSplashMaterialTemplate;
        this.flSplashMaterialVideo = flSplashMaterialVideo;
        this.ivSplashMaterialApp = ivSplashMaterialApp;
        this.ivSplashMaterialBackground = ivSplashMaterialBackground;
        this.ivSplashMaterialPicture = ivSplashMaterialPicture;
        this.ivSplashMaterialPlatform = ivSplashMaterialPlatform;
        this.ivSplashMaterialRipple = ivSplashMaterialRipple;
        this.pbSplashMaterialLoading = pbSplashMaterialLoading;
        this.shareViewContainer = shareViewContainer;
        this.tvMaterialSplashClose = tvMaterialSplashClose;
        this.tvMaterialSplashCountDown = tvMaterialSplashCountDown;
        this.tvSplashMaterialAction = tvSplashMaterialAction;
        this.tvSplashMaterialDescription = tvSplashMaterialDescription;
        this.tvSplashMaterialTitle = tvSplashMaterialTitle;
        this.viMaterialSplashDivider = viMaterialSplashDivider;
    }

    @NonNull
    public static MobMaterialSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MobMaterialSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mob_material_splash, root, attachToRoot, component);
    }

    @NonNull
    public static MobMaterialSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MobMaterialSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mob_material_splash, null, false, component);
    }

    /**
     * The view must come from an inflation of R.layout.mob_material_splash, because the overload
     * below fixes that layout id.
     */
    public static MobMaterialSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobMaterialSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The protected ViewDataBinding.bind is typed to the general binding class, hence the
        // downcast to this type.
        return (MobMaterialSplashBinding)bind(component, view, R.layout.mob_material_splash);
    }
}
