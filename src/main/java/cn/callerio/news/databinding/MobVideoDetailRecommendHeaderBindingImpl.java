/*
 * Wraps a view tree already inflated from the recommend header layout and resolves its id-bearing
 * views into typed references for the superclass. The static table maps each view id to a slot.
 * The public constructor asks mapBindings to fill a 19-slot array from the tree. The private
 * constructor casts each slot and passes it to the superclass, then tags the root and schedules a
 * first pass. No variables or observables are declared, so a binding pass only clears the dirty
 * flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MobVideoDetailRecommendHeaderBindingImpl extends MobVideoDetailRecommendHeaderBinding {

    /**
     * Null because the layout has no included layouts that would need their own binding objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, so these 18
        // ids fill slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.mediaContainer, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.materialContainer, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.materialRoot, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.materialTitle, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.materialPicture, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.materialMarketingWidget, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.materialPlatform, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.materialInfo, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.materialInfoDelete, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.materialDownloadInfo, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.materialCompany, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.materialVersion, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.materialPublisher, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.materialPermission, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.materialArgument, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.materialDownload, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.materialDownloadDelete, 17);
        sViewsWithIds.put(cn.callerio.news.R.id.templateContainer, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MobVideoDetailRecommendHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 id slots plus the root slot 0. mapBindings walks the tree under root and
        // stores each view it recognises in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MobVideoDetailRecommendHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // view argument is slot 15, which the table maps to materialArgument. Pairing a cast with
        // the wrong index wires the wrong view, or throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 is the root FrameLayout. Clearing its tag removes the layout marker that
        // mapBindings used to recognise it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled to run later on the UI thread instead of running here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writes in invalidateAll and executeBindings, which may run on
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so it never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
