/*
 * Concrete binding for dialog_reward_clock_in. It walks the inflated tree once, puts the root, the
 * included list-flow binding and each id-bearing view into slots of an array, and feeds those
 * slots to the base constructor. Since nothing is stored by setVariable and no views are written,
 * binding work here is only a dirty flag plus forwarding of invalidation, pending checks and
 * execution to the included binding. The flag is guarded by synchronizing on this object.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRewardClockInBindingImpl extends DialogRewardClockInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 1 the included list-flow binding, and slots 2 to 8
        // the seven views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"mob_view_dialog_list_flow"},
            new int[] {1},
            new int[] {cn.callerio.news.R.layout.mob_view_dialog_list_flow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.dialogClose, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.countDownTime, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.dialogTitleLayout, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.dialogTitleIcon, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.dialogTitle, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.dialogDesc, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.closeText, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogRewardClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array before the private constructor runs, and that
        // constructor then assigns every final field from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRewardClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; closeText, for
        // example, comes from slot 8 and dialogClose from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.callerio.news.databinding.MobViewDialogListFlowBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the included one, so rebind requests from the
        // included binding are routed through this binding.
        setContainedBinding(this.rewardClockInMedia);
        setRootTag(root);
        // The flag starts as all ones. This call sets it to 1, invalidates the included binding
        // and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        rewardClockInMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flag is nonzero, or failing that, if the
        // included binding still has any.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rewardClockInMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, so callers get true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock used by invalidateAll, so an invalidation
            // racing with this pass is not lost between the read and the reset.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, inside this pass, instead of leaving it to
        // its own schedule.
        executeBindingsOn(rewardClockInMedia);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
