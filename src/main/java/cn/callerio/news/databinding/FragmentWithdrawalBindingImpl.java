/*
 * Connects the views of a withdrawal screen layout to the typed fields of its abstract binding.
 * The public constructor walks the inflated tree into a twelve-slot array, and the private one
 * hands the slots to the superclass and schedules a first rebind. A single dirty-flag word ties
 * invalidateAll, hasPendingBindings and executeBindings together. With no variables or observed
 * fields, a rebind only clears that flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take slots 1 to 11, which is why mapBindings is asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.text_money, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.lottie_action, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.text_tab_left, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.text_tab_left_label, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.text_tab_right, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.text_tab_right_label, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.withdraw_user_name, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.withdraw_switch_method, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.fg_money, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.with_draw_notice, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_sure, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the superclass in its own parameter order, not slot order: slot 9, the
        // fg_money view, comes first as a RecyclerView, and slot 1, text_money, comes third. Each
        // cast must match the layout's view type or construction fails with a ClassCastException.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is queued.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
