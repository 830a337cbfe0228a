/*
 * Connects the home_duration_view layout to its typed fields: an id-to-slot table drives
 * mapBindings over seven slots, and the constructor casts each slot into the parent's fields. The
 * layout has no variables, includes or observed fields, so the dirty flag only tracks whether the
 * initial or a forced rebind is still pending, and executeBindings just clears it.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeDurationViewBindingImpl extends HomeDurationViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 1 to 6 come from ids, and slot 0, the root, is found by its tag; for example
        // progress_icon maps to slot 5, which the constructor casts to AppCompatImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.tips_group, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.tips_text, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.progress_bg, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.progress, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.progress_icon, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.lot_active, 6);
    }
    /**
     * The root has no field in the parent, so it is kept here, where its tag is cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeDurationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at 0 plus the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeDurationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the order of casts follows the parent constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (cn.callerio.news.basic.widget.roundview.RoundFrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings has no views to update, so this flag only makes
                // hasPendingBindings report true until the scheduled pass runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
