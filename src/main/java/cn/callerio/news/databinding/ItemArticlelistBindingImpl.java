/*
 * Builds the item_articlelist binding by mapping the inflated tree into fourteen slots. Slot 0 is
 * the root ConstraintLayout and slots 1 to 13 are the views listed in the static id table. The
 * private constructor reorders those slots into the superclass parameter order, clears the root's
 * tag, registers the binding on the root and marks it dirty. There are no variables, so each
 * rebind just clears the dirty flag and leaves all views as they are.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemArticlelistBindingImpl extends ItemArticlelistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view id its slot in the bindings array; slots 1 to 13 are used and
        // slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title takes slot 1, later passed as the tvTitle argument.
        sViewsWithIds.put(cn.callerio.news.R.id.tv_title, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_thumb, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_video_flag, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_video_time, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.rl_bottom2, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_account_name2, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_cat_name2, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_invite_time2, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_read_count2, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_hot_comment2, 10);
        // iv_delete2 takes slot 11, which is why the first view argument below reads bindings[11].
        sViewsWithIds.put(cn.callerio.news.R.id.iv_delete2, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_delete, 12);
        // rl_bottom takes the last slot, 13, although its field is the fourth parameter of the
        // superclass constructor.
        sViewsWithIds.put(cn.callerio.news.R.id.rl_bottom, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemArticlelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus thirteen mapped ids; the array size must exceed every slot number in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemArticlelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slots are picked out of sequence: ivThumb gets
        // bindings[2], rlBottom gets bindings[13], and tvVideoTime gets bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The layout's top element must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets bind() on that view find it, and invalidateAll
        // comes after all fields are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit stands for the whole binding and replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no registered local fields, no observable change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // None of the thirteen views is written here; resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
