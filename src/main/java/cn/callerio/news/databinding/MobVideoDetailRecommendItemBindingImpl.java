/*
 * Builds the recommend item binding from an inflated view tree. A static id-to-slot table drives
 * mapBindings, which fills a 12-slot array. The array's entries are cast and passed to the
 * superclass constructor in its parameter order. The root is then untagged, this binding is stored
 * on it, and a pass is scheduled. A pass has no variables to apply and only clears the dirty flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MobVideoDetailRecommendItemBindingImpl extends MobVideoDetailRecommendItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        // Eleven ids take slots 1 to 11, and slot 0 stays reserved for the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.mediaContainer, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.materialContainer, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.materialRoot, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.materialTitle, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.materialPicture, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.materialMarketingWidget, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.materialPlatform, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.materialInfo, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.materialAction, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.materialDelete, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.templateContainer, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MobVideoDetailRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means indexes 0 to 11: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MobVideoDetailRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is materialAction first, taken from slot 9 as the table maps it, then
        // materialContainer from slot 2, and so on. Every cast must agree with both the table and
        // the view's class in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout marker tag now that the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Scheduling here means the first binding pass runs even if the caller never sets a
        // variable.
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
        // Accepts every id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is resetting mDirtyFlags, which ends the pending state that invalidateAll set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
