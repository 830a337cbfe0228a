/*
 * Binds the video feed media layout by mapping 24 ids plus the root into a 25-slot array, then
 * handing the typed views to the superclass. The root itself is one of the exposed views: slot 0
 * is cast to ConstraintLayout and becomes the superclass's clVideoFeedMediaContainer field, so no
 * separate root field is kept. After construction the root is untagged, linked to this binding and
 * queued for a pass. No variables or observables are declared, so a pass only resets the dirty
 * flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MobViewVideoFeedMediaBindingImpl extends MobViewVideoFeedMediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no child bindings are built.
        sIncludes = null;
        // The 24 ids take slots 1 to 24. For example, materialMarketingWidget is slot 24 and
        // pbVideoFeedMediaProgress is slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.clVideoFeedMediaDisplay, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.flVideoFeedMediaVideo, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.ivVideoFeedMediaPicture, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.ivVideoFeedMediaPlay, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.pbVideoFeedMediaProgress, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.flVideoFeedMediaTemplate, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.clVideoFeedMediaMaterial, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.flVideoFeedMediaMaterial, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.clVideoFeedMediaInfo, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.ivVideoFeedMediaCover, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaTitle, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaDesc, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.ivVideoFeedMediaPlatform, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaPlatform, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.ivVideoFeedMediaMore, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaLink, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaDownload, 17);
        sViewsWithIds.put(cn.callerio.news.R.id.clVideoFeedMediaInfoMore, 18);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaCompany, 19);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaVersion, 20);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaPublisher, 21);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaPermission, 22);
        sViewsWithIds.put(cn.callerio.news.R.id.tvVideoFeedMediaPrivacy, 23);
        sViewsWithIds.put(cn.callerio.news.R.id.materialMarketingWidget, 24);
    }
    // views

    public MobViewVideoFeedMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indexes 0 to 24, with slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MobViewVideoFeedMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The first is the root from slot 0, then
        // clVideoFeedMediaDisplay from slot 1, then clVideoFeedMediaInfo from slot 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // The root is reached through the superclass field filled from slot 0, and its layout
        // marker tag is cleared here.
        this.clVideoFeedMediaContainer.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Queues the first binding pass, and the flag stays set until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id, and nothing is kept, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local observable fields are registered, so nothing can signal a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass, and it makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
