/*
 * Concrete binding for dialog_task_center_amount_changed. One walk of the view tree finds the
 * RelativeLayout root and nine id-bearing views, the constructor casts them into the parent's
 * fields, and the root is tagged with this binding. The layout has no variables or expressions, so
 * the only state is one dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogTaskCenterAmountChangedBindingImpl extends DialogTaskCenterAmountChangedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountChangeContainer, 1);
        sViewsWithIds.put(R.id.amountChangeBackground, 2);
        sViewsWithIds.put(R.id.amountChangeTitle, 3);
        sViewsWithIds.put(R.id.amountChangeClose, 4);
        sViewsWithIds.put(R.id.amountChangeIcon, 5);
        sViewsWithIds.put(R.id.amountChangeRedBox, 6);
        sViewsWithIds.put(R.id.amountChangeCoin, 7);
        sViewsWithIds.put(R.id.amountChangeAction, 8);
        sViewsWithIds.put(R.id.amountChangeActionLabel, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogTaskCenterAmountChangedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: index 0 holds the root and 1 through 9 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogTaskCenterAmountChangedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in field order, so the indexes jump: amountChangeAction reads
        // bindings[8], amountChangeActionLabel reads bindings[9], and amountChangeBackground reads
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the flag is set and a rebind is requested only after every field and the
        // root tag are in place.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
