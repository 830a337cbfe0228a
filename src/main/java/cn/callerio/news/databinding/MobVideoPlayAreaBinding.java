/*
 * Holds typed references to the ten views of R.layout.mob_video_play_area, using AppCompat image
 * and text view types, and supplies the standard inflate and bind factories for that layout.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * fixed layout id. MobVideoPlayAreaBindingImpl passes the layout root itself as
 * clVideoPlayAreaContainer, so that field is the outermost view rather than a child.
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

public abstract class MobVideoPlayAreaBinding extends ViewDataBinding {

    /**
     * Receives slot 0 in MobVideoPlayAreaBindingImpl, the same root view that getRoot() returns.
     */
    public final ConstraintLayout clVideoPlayAreaContainer;

    public final ConstraintLayout clVideoPlayAreaMaterial;

    public final FrameLayout flVideoPlayAreaMaterial;

    public final FrameLayout flVideoPlayAreaTemplate;

    /**
     * Typed as AppCompatImageView, so the layout must declare that class or a subclass for this id
     * for the cast in MobVideoPlayAreaBindingImpl to succeed.
     */
    public final AppCompatImageView ivVideoPlayAreaDelete;

    public final AppCompatImageView ivVideoPlayAreaPicture;

    public final AppCompatImageView ivVideoPlayAreaPlatform;

    public final AppCompatTextView tvVideoPlayAreaAction;

    public final AppCompatTextView tvVideoPlayAreaDesc;

    public final AppCompatTextView tvVideoPlayAreaTitle;

    /**
     * Arguments arrive in declaration order, not slot order; for example,
     * MobVideoPlayAreaBindingImpl passes slot 8 for ivVideoPlayAreaDelete and slot 3 for
     * ivVideoPlayAreaPicture.
     */
    protected MobVideoPlayAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clVideoPlayAreaContainer, ConstraintLayout clVideoPlayAreaMaterial, FrameLayout flVideoPlayAreaMaterial, FrameLayout flVideoPlayAreaTemplate, AppCompatImageView ivVideoPlayAreaDelete, AppCompatImageView ivVideoPlayAreaPicture, AppCompatImageView ivVideoPlayAreaPlatform, AppCompatTextView tvVideoPlayAreaAction, AppCompatTextView tvVideoPlayAreaDesc, AppCompatTextView tvVideoPlayAreaTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideoPlayAreaContainer = clVideoPlayAreaContainer;
        this.clVideoPlayAreaMaterial = clVideoPlayAreaMaterial;
        this.flVideoPlayAreaMaterial = flVideoPlayAreaMaterial;
        this.flVideoPlayAreaTemplate = flVideoPlayAreaTemplate;
        this.ivVideoPlayAreaDelete = ivVideoPlayAreaDelete;
        this.ivVideoPlayAreaPicture = ivVideoPlayAreaPicture;
        this.ivVideoPlayAreaPlatform = ivVideoPlayAreaPlatform;
        this.tvVideoPlayAreaAction = tvVideoPlayAreaAction;
        this.tvVideoPlayAreaDesc = tvVideoPlayAreaDesc;
        this.tvVideoPlayAreaTitle = tvVideoPlayAreaTitle;
    }

    @NonNull
    public static MobVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MobVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mob_video_play_area, root, attachToRoot, component);
    }

    @NonNull
    public static MobVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MobVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply LayoutParams.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mob_video_play_area, null, false, component);
    }

    public static MobVideoPlayAreaBinding bind(@NonNull View view) {
        // view must be the root of an R.layout.mob_video_play_area inflation, since the layout id
        // is fixed below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobVideoPlayAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // Downcast from the general ViewDataBinding returned by the protected bind.
        return (MobVideoPlayAreaBinding)bind(component, view, R.layout.mob_video_play_area);
    }
}
