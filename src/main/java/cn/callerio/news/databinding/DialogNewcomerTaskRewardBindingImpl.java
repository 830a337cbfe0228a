package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the reward dialog's ConstraintLayout root and its eight id-bearing views. The static table
 * assigns each view id a slot in the array that mapBindings returns. The private constructor casts
 * those slots into the parent's view fields and then marks itself dirty. Because no variables or
 * observable fields exist, executeBindings only clears the flag that hasPendingBindings reports.
 */
public class DialogNewcomerTaskRewardBindingImpl extends DialogNewcomerTaskRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids take slots 1 to 8 in the order put here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.iv_bg, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_close, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.view_group, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_reward_income, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_next_income, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_location_guide, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.btn_positive, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.btn_negative, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewcomerTaskRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 9 slots, the root plus the 8 ids listed above; the count must grow if another
        // id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogNewcomerTaskRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot number, not by argument position: btnNegative takes bindings[8], ivBg
        // takes bindings[1] and viewGroup takes bindings[3], matching the puts above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            );
        // The root occupies slot 0 and must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the runtime runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the binding because no variable has a flag of its own.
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
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The binding was built with 0 local fields, so nothing can change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view expressions exist, so only the pending flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
