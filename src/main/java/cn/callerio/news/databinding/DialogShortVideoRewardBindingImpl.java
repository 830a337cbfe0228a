/*
 * Concrete binding for dialog_short_video_reward. It locates the root and the eleven id-bearing
 * views in one walk of the tree, hands them to the parent's fields and registers itself on the
 * root. The layout has no variables or expressions, so the dirty flag only records whether a
 * rebind is pending, and executeBindings has nothing to apply beyond clearing it.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogShortVideoRewardBindingImpl extends DialogShortVideoRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cst_content, 1);
        sViewsWithIds.put(R.id.img_title, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.img_box, 4);
        sViewsWithIds.put(R.id.llayout_moeny, 5);
        sViewsWithIds.put(R.id.text_money, 6);
        sViewsWithIds.put(R.id.text_money_label, 7);
        sViewsWithIds.put(R.id.llayout_btn, 8);
        sViewsWithIds.put(R.id.text_btn, 9);
        sViewsWithIds.put(R.id.img_dismiss, 10);
        sViewsWithIds.put(R.id.text_all_count, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * A nonzero value means a rebind is pending. It starts at -1, so the instance already counts
     * as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogShortVideoRewardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root at index 0 plus the 11 ids mapped above; adding a view id means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogShortVideoRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed. The casts follow the
        // sViewsWithIds table: cstContent comes from bindings[1] and imgDismiss from bindings[10].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Ignores every id and value and returns true; the instance keeps no variable state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
