/*
 * Binds the 13 views of the media item layout, which has no variables or expressions. mapBindings
 * fills a 13-slot array from the inflated tree, with the root at slot 0 and the 12 ids of the
 * static table at slots 1 to 12. The private constructor passes each slot, cast, to the matching
 * field of LittleVideoViewpagerMediaItemBinding. invalidateAll sets the dirty flag to 1 and
 * requests a rebind, executeBindings sets it to 0, and hasPendingBindings reports a nonzero flag,
 * all under the instance lock.
 */
package cn.callerio.news.databinding;

import android.view.View;

import cn.callerio.news.R;

public class LittleVideoViewpagerMediaItemBindingImpl extends LittleVideoViewpagerMediaItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are contiguous, which is why mapBindings is asked for 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawFeedContainer, 1);
        sViewsWithIds.put(R.id.drawFeedMaterial, 2);
        sViewsWithIds.put(R.id.drawFeedMaterialRoot, 3);
        sViewsWithIds.put(R.id.drawFeedMaterialPicture, 4);
        sViewsWithIds.put(R.id.drawFeedMaterialVideo, 5);
        sViewsWithIds.put(R.id.drawFeedMaterialPlayer, 6);
        sViewsWithIds.put(R.id.drawFeedMaterialInfo, 7);
        sViewsWithIds.put(R.id.drawFeedMaterialIcon, 8);
        sViewsWithIds.put(R.id.drawFeedMaterialTitle, 9);
        sViewsWithIds.put(R.id.drawFeedMaterialDesc, 10);
        sViewsWithIds.put(R.id.drawFeedMaterialAction, 11);
        sViewsWithIds.put(R.id.drawFeedTemplate, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LittleVideoViewpagerMediaItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LittleVideoViewpagerMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, which list the fields alphabetically,
        // not the slot table. For example, drawFeedMaterialAction is the third argument but comes
        // from bindings[11].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (cn.callerio.news.ui.littlevideo.LittleVideoTTPlayer) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set and schedules a first pass that only clears the flag.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables, so any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
