/*
 * Builds the recommendation item binding from an inflated view tree and keeps a rebind flag. The
 * static table maps thirteen view ids to slots 1 through 13. mapBindings gathers the views into a
 * 14-slot array, and the private constructor passes them by position to the base class. The dirty
 * flag is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class MobArticleDetailRecommendItemBindingImpl extends MobArticleDetailRecommendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: materialDelete maps to slot 12, so bindings[12] is cast to
        // AppCompatImageView and passed as the second view argument, which the base constructor
        // stores in materialDelete.
        sViewsWithIds.put(R.id.materialContainer, 1);
        sViewsWithIds.put(R.id.materialRoot, 2);
        sViewsWithIds.put(R.id.materialTitle, 3);
        sViewsWithIds.put(R.id.materialPicture, 4);
        sViewsWithIds.put(R.id.materialPreferential, 5);
        sViewsWithIds.put(R.id.materialPlatform, 6);
        sViewsWithIds.put(R.id.materialMarketingWidget, 7);
        sViewsWithIds.put(R.id.materialNormalAction, 8);
        sViewsWithIds.put(R.id.materialNormalAwardView, 9);
        sViewsWithIds.put(R.id.materialNormalAwardIcon, 10);
        sViewsWithIds.put(R.id.materialNormalAwardAmount, 11);
        sViewsWithIds.put(R.id.materialDelete, 12);
        sViewsWithIds.put(R.id.templateContainer, 13);
    }

    public MobArticleDetailRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root container plus 13 ids. Adding a slot above 13 needs this
        // size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MobArticleDetailRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to ConstraintLayout and passed as the thirteenth view, so it becomes
        // mediaContainer; the trailing bindings[13] becomes templateContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Clears the tag on mediaContainer, the root slot, before setRootTag attaches this binding
        // to root.
        this.mediaContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 after the field initializer's all-ones value and schedules the first
        // rebind.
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
            // Nonzero means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; a rebind updates no views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
