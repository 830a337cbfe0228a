/*
 * Maps the login layout's views into the typed fields of its abstract parent and tracks whether a
 * binding pass is pending. A static table gives 19 view ids slot numbers 1 to 19, and mapBindings
 * fills a 20-slot array with slot 0 for the root RelativeLayout. The private constructor casts the
 * slots into parent fields, tags the root and schedules a first pass. The flag methods share
 * mDirtyFlags under this object's lock, and executeBindings only clears it.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.callerio.news.R;

public class ActivityLoginByWechatBindingImpl extends ActivityLoginByWechatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so null goes to mapBindings.
        sIncludes = null;
        // Values are slot numbers and must match the casts below: iv_close is put at 1, and
        // bindings[1] is cast to ImageView and passed as ivClose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.login_top_lay, 2);
        sViewsWithIds.put(R.id.tvPrompt, 3);
        sViewsWithIds.put(R.id.tvPrompt_num_lay, 4);
        sViewsWithIds.put(R.id.tvPrompt_num, 5);
        sViewsWithIds.put(R.id.tv_button_lay, 6);
        sViewsWithIds.put(R.id.tv_button, 7);
        sViewsWithIds.put(R.id.login_button_image, 8);
        sViewsWithIds.put(R.id.login_button_text, 9);
        sViewsWithIds.put(R.id.login_button_hint, 10);
        sViewsWithIds.put(R.id.ll_agreement, 11);
        sViewsWithIds.put(R.id.iv_agreement, 12);
        sViewsWithIds.put(R.id.tv_agreement1, 13);
        sViewsWithIds.put(R.id.tv_agreement2, 14);
        sViewsWithIds.put(R.id.tv_agreement4, 15);
        sViewsWithIds.put(R.id.tv_agreement5, 16);
        sViewsWithIds.put(R.id.ll_agreement_hint, 17);
        sViewsWithIds.put(R.id.home_dialog_hand, 18);
        sViewsWithIds.put(R.id.tv_phone, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoginByWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover the root plus the 19 ids; an id added to the table needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so homeDialogHand at slot 18 is
        // first; 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (cn.callerio.news.view.JdTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Slot 0 holds the root, which mapBindings adds even though it has no table entry.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Called after all fields are set so the scheduled pass sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed with a field count of 0, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
