/*
 * Resolves the dialog list flow layout into typed view references. A static table gives each of
 * ten ids a slot, mapBindings fills an 11-slot array from the tree, and the constructor hands the
 * cast entries to the superclass in its parameter order. Slot 0 is the root FrameLayout, which is
 * untagged and linked to this binding before a first pass is scheduled. A pass has nothing to bind
 * and only resets the dirty flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MobViewDialogListFlowBindingImpl extends MobViewDialogListFlowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 10, with slot 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaContainer, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaMaterial, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaPicture, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaMarketing, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaPlatform, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaIcon, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaTitle, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaDesc, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaAction, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.mobMediaTemplate, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MobViewDialogListFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root at index 0 and the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MobViewDialogListFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sequence goes mobMediaAction from slot 9, then mobMediaContainer from slot 1, then
        // mobMediaDesc from slot 8. This follows the superclass parameter list, with each index
        // taken from the table above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag that identified the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending binding pass so that hasPendingBindings is true until it runs.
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
        // No variables exist, so this returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes no views and only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
