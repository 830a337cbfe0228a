/*
 * Fills the eleven view fields of MobDetailCommentInsertBinding from an inflated comment-insert
 * tree. mapBindings places each view by a static id-to-slot table, and the private constructor
 * passes the slots to the parent in its parameter order. There are no variables or observed
 * fields, so the lock-guarded dirty flag is the only state that a binding pass changes.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class MobDetailCommentInsertBindingImpl extends MobDetailCommentInsertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns ten ids to slots 1 to 10, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_detail_comment_insert_material, 1);
        sViewsWithIds.put(R.id.cl_detail_comment_insert_material, 2);
        sViewsWithIds.put(R.id.iv_detail_comment_insert_icon, 3);
        sViewsWithIds.put(R.id.tv_detail_comment_insert_title, 4);
        sViewsWithIds.put(R.id.tv_detail_comment_insert_desc, 5);
        sViewsWithIds.put(R.id.iv_detail_comment_insert_picture, 6);
        sViewsWithIds.put(R.id.tv_detail_comment_insert_platform, 7);
        sViewsWithIds.put(R.id.materialNormalAction, 8);
        sViewsWithIds.put(R.id.iv_detail_comment_insert_delete, 9);
        sViewsWithIds.put(R.id.fl_detail_comment_insert_template, 10);
    }

    public MobDetailCommentInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, because the highest slot above is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MobDetailCommentInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.materialNormalAction is in slot 8 and is cast to AppCompatTextView as
        // the eighth view argument, and bindings[0] becomes clDetailCommentInsertContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (cn.callerio.news.view.BadgerImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tag on the root container before setRootTag stores this binding on the
        // root.
        this.clDetailCommentInsertContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, leaving only bit 0x1 set and a
        // pass scheduled.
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

    /**
     * Performs a binding pass that only resets the flags, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
