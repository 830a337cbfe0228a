/*
 * Implements the browse binding by locating each view once, handing the views to the parent
 * constructor and tracking one dirty bit. The constructor order matters: mapBindings fills a
 * 13-slot array through sViewsWithIds, the parent fields are set from fixed slots, the guide proxy
 * is linked back to this binding, the root tag is cleared, setRootTag stores the binding, and
 * invalidateAll schedules the first executeBindings. As the layout binds no variables,
 * executeBindings only clears the flag and runs the guide's own binding once that stub is
 * inflated.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class ActivityBrowseProfitableBindingImpl extends ActivityBrowseProfitableBinding {

    /**
     * Null because the layout has no include tags that need their own nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // R.id.browseProfitableBack lands in slot 2 and is later cast from bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.browseProfitableHeader, 1);
        sViewsWithIds.put(R.id.browseProfitableBack, 2);
        sViewsWithIds.put(R.id.browseProfitableTitle, 3);
        sViewsWithIds.put(R.id.browseProfitableRefresh, 4);
        sViewsWithIds.put(R.id.browseProfitableLoading, 5);
        sViewsWithIds.put(R.id.browseProfitableResult, 6);
        sViewsWithIds.put(R.id.browseProfitablePrompt, 7);
        sViewsWithIds.put(R.id.browseProfitableLabel, 8);
        sViewsWithIds.put(R.id.browseProfitableMessage, 9);
        sViewsWithIds.put(R.id.browseProfitableTips, 10);
        sViewsWithIds.put(R.id.browseProfitableProgress, 11);
        sViewsWithIds.put(R.id.browseProfitableGuide, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBrowseProfitableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root in slot 0 plus the twelve ids in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBrowseProfitableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fails with ClassCastException if the layout puts a different view type under
        // that id; the argument order follows the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (cn.callerio.news.basic.widget.MultipleStatusView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (cn.callerio.news.mob.module.profitable.view.BrowseProfitableProgressView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Lets the stub's binding, once inflated, be tied to this binding.
        this.browseProfitableGuide.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the only flag; the same lock guards
                // hasPendingBindings and executeBindings.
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
        // Accepts any id, stores nothing and always reports the variable as set.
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
        // the guide stub only has a binding once it has been inflated
        if (browseProfitableGuide.getBinding() != null) {
            // Runs the nested binding's pending bindings as part of this pass.
            executeBindingsOn(browseProfitableGuide.getBinding());
        }
    }
    /**
     * Starts with every bit set; the field initializer runs before the constructor body, where
     * invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
