/*
 * Maps the dialog_red_packet_exit view tree into an eleven-slot array and passes each tracked view
 * to the parent constructor. sViewsWithIds gives the ids slots 1 to 10, and slot 0 is the root
 * ConstraintLayout. The private constructor casts every slot to its view type in parameter order.
 * There are no variables or observables, so rebinding only moves mDirtyFlags between 1 and 0.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRedPacketExitBindingImpl extends DialogRedPacketExitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to its array slot; changing a value means changing the
        // matching cast in the private constructor, or a view lands in the wrong field or fails
        // its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.home_exit_title, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.btn_close, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.img_header_left_label, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.text_money_one, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.img_right, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.text_money_two, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.text_money_third, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.lottie_view, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.btn_with_draw, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.btn_with_draw_close, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRedPacketExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogRedPacketExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order: btnClose takes slot 2 (btn_close),
        // btnWithDraw takes slot 9, btnWithDrawClose takes slot 10 and homeExitTitle takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings sets the flags to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate, so running the bindings only clears the dirty flags under the
     * same lock that hasPendingBindings uses.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
