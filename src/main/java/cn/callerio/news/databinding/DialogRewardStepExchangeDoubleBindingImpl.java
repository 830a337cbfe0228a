/*
 * Concrete binding for dialog_reward_step_exchange_double: a ConstraintLayout root with six
 * id-bearing views and an included mob_view_dialog_list_flow layout that has its own nested
 * binding. The constructor maps the tree into eight slots, passes them to the base class,
 * registers the nested binding as a child and invalidates everything. invalidateAll,
 * hasPendingBindings and executeBindings each handle the single dirty flag here and then the
 * child. No view is set during a pass, because this class stores no variables and observes no
 * fields.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRewardStepExchangeDoubleBindingImpl extends DialogRewardStepExchangeDoubleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the include at 1, and the ids mapped to 2 through 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"mob_view_dialog_list_flow"},
            new int[] {1},
            new int[] {cn.callerio.news.R.layout.mob_view_dialog_list_flow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.rewardStepExchangeDoubleClose, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.rewardStepExchangeDoubleCountDown, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.rewardStepExchangeDoubleTitle, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.rewardStepExchangeDoubleAwardAmount, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.rewardStepExchangeDoubleTips, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.rewardStepExchangeDoubleAction, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRewardStepExchangeDoubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRewardStepExchangeDoubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in base field order, so the slots are passed as 7, 5, 2, 3, 1, 6, 4; for
        // example, rewardStepExchangeDoubleAction, in slot 7, comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cn.callerio.news.databinding.MobViewDialogListFlowBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linked before invalidateAll, so the child's invalidation is requested through this
        // binding.
        setContainedBinding(this.rewardStepExchangeDoubleMedia);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so one pass covers both bindings.
        rewardStepExchangeDoubleMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rewardStepExchangeDoubleMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set while the value is dropped, because this binding has no
        // variable fields.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(rewardStepExchangeDoubleMedia);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
