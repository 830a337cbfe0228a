/*
 * Concrete binding for dialog_reward_video_award, built once from the inflated tree and holding
 * one dirty flag. The constructor fills a seven-slot array with mapBindings, casts the slots into
 * the parent's fields and attaches the included binding as a child. Because the layout declares no
 * expressions, executeBindings only clears the flag and lets the child run. invalidateAll and
 * hasPendingBindings cover both this binding and the child.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRewardVideoAwardBindingImpl extends DialogRewardVideoAwardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 for the root ConstraintLayout, 1 for the include that sits directly under
        // it, and 2 to 6 for the id-bearing views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"mob_view_dialog_list_flow"},
            new int[] {1},
            new int[] {cn.callerio.news.R.layout.mob_view_dialog_list_flow});
        // View id to slot index; e.g. R.id.awardVideoAction is put at 5, which the constructor
        // casts into awardVideoAction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.awardVideoClose, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.awardVideoTitle, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.awardVideoScore, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.awardVideoAction, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.awardVideoActionMore, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRewardVideoAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRewardVideoAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (cn.callerio.news.databinding.MobViewDialogListFlowBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag read during mapping; setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        // Makes awardVideoMedia a child so its rebind requests are routed through this binding.
        setContainedBinding(this.awardVideoMedia);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        awardVideoMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a dirty child reports pending work even when this binding's
        // flag is 0.
        if (awardVideoMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset first under the lock, so a later invalidateAll sets it again rather than being
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(awardVideoMedia);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
