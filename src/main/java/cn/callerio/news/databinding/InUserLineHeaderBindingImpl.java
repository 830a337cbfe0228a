/*
 * Connects the in_user_line_header layout to its eighteen typed fields. An id-to-slot table places
 * seventeen views in slots 1 to 17, mapBindings finds the root by tag for slot 0, and the
 * constructor casts each slot into the matching parent field. With no variables or observed
 * fields, the dirty flag only shows whether a scheduled pass is still pending, and executeBindings
 * just clears it.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InUserLineHeaderBindingImpl extends InUserLineHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Ids are numbered in layout order: tv_user_task at 1, then three slots per group
        // (container, image, text) from 2 to 13, then the four prompts at 14 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_task, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain1, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.ivImg1, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.ivText1, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain2, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.ivImg2, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.ivText2, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain3, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.ivImg3, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.ivText3, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain4, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.ivImg4, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.ivText4, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt1, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt2, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt3, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt4, 17);
    }

    public InUserLineHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0 plus the seventeen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private InUserLineHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example ivImg1 is
        // slot 3 but the second view argument, llMain1 is slot 2 but the tenth, and tvUserTask is
        // slot 1 but the last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            );
        // flAction is slot 0, the root, so this clears the tag mapBindings used to find it.
        this.flAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag and schedules a pass; that pass updates no views and only
                // clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one writers take, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here: both arguments are ignored and true is returned for any id.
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
            // With nothing bound to views, a pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
