/*
 * Fills MobDetailCommentHeaderBinding's ten view fields from an inflated comment-header tree. A
 * static id-to-slot table tells mapBindings where each view goes, and the constructor hands the
 * slots to the parent in its parameter order. There are no variables, so binding passes only set
 * and clear a lock-guarded dirty flag.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class MobDetailCommentHeaderBindingImpl extends MobDetailCommentHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns nine view ids to slots 1 to 9. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_detail_comment_header_material, 1);
        sViewsWithIds.put(R.id.cl_detail_comment_header_material, 2);
        sViewsWithIds.put(R.id.iv_detail_comment_header_picture, 3);
        sViewsWithIds.put(R.id.iv_detail_comment_header_platform, 4);
        sViewsWithIds.put(R.id.cl_detail_comment_header_info, 5);
        sViewsWithIds.put(R.id.tv_detail_comment_header_company, 6);
        sViewsWithIds.put(R.id.tv_detail_comment_header_action, 7);
        sViewsWithIds.put(R.id.iv_detail_comment_header_delete, 8);
        sViewsWithIds.put(R.id.fl_detail_comment_header_template, 9);
    }

    public MobDetailCommentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, slots 0 to 9, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MobDetailCommentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] becomes clDetailCommentHeaderContainer. For example,
        // iv_detail_comment_header_delete sits in slot 8 and is passed sixth, as
        // ivDetailCommentHeaderDelete.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the lookup tag on the root container (bindings[0]) before setRootTag records this
        // binding on the root.
        this.clDetailCommentHeaderContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks a pass as pending with bit 0x1, then calls requestRebind to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the writers use. Any nonzero value means a pass is
     * still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no expressions, so the only work is to clear the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Takes any variable id without storing it and reports it as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Nothing is observed, so this returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
