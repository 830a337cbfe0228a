/*
 * Concrete binding for dialog_double_reward. A static table maps each child view id to a slot, and
 * the constructor has mapBindings fill a ten-slot array from the view tree. Slots 1 to 9 go up as
 * the public view fields, while slot 0, the root ConstraintLayout, is kept privately. With no
 * variables, the dirty flag alone drives rebinding: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under this object's lock.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDoubleRewardBindingImpl extends DialogDoubleRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.root_view, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.img_dismiss, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.text_title, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.text_red_box, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.text_coin, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.text_coin_label, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.text_bottom, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.img_video, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.text_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDoubleRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine ids in sViewsWithIds. The count must exceed the
        // largest slot number in the table, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogDoubleRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id received above. For example, text_coin went
        // to slot 5, so bindings[5] becomes textCoin. Changing a slot number in the table requires
        // the same change here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root layout, kept privately, and its plain tag is cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending bind, so the first executePendingBindings pass runs
        // executeBindings and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and this overwrites the all-ones starting value.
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
        // The layout declares no variables, so every id is reported as set and nothing is kept.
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
            // No view is updated; clearing the flag just ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
