/*
 * Binds the task center header layout, a ConstraintLayout root with twelve id-bearing views and no
 * variables. The static id table gives each id a slot from 1 to 12, and mapBindings walks the view
 * tree into a 13-slot array. The private constructor casts each slot and passes it to the
 * superclass in field order, keeping slot 0 as the root. After tagging the root and marking itself
 * dirty, the binding has nothing to compute, so each rebind only resets the dirty flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTaskCenterHeaderBindingImpl extends LayoutTaskCenterHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot number set here must match the index read back in the private constructor. For
        // example, frame_sign gets 12 and is passed first as bindings[12]. Changing one without
        // the other hands the wrong view to a field or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.tv_look_rule, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_redpack_score, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_redpack_unit, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_coin_score, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_coin_score_unit, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_extract, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.withdraw_prompt, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.task_center_header_login_lay, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.task_center_header_login_bg, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.task_center_header_login_remind_lay, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.task_center_header_login_button, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.frame_sign, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTaskCenterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 for the root plus the twelve ids above; a smaller size would put a mapped
        // index past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTaskCenterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings is scheduled once even
        // though there is nothing to bind.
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
            // Any nonzero flag, including the all-ones initial value, reports a pending rebind.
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
