/*
 * Fills the abstract pay-wait binding by mapping the inflated tree into a nine-slot array and
 * passing the slots to the parent constructor. sViewsWithIds gives each child id an index from 1
 * to 8, and index 0 is the root ConstraintLayout. With no variables or observed fields,
 * mDirtyFlags is the only state. The constructor and invalidateAll set it and call requestRebind,
 * and executeBindings clears it, all under the instance lock.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogNewcomerPayWaitBindingImpl extends DialogNewcomerPayWaitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the root, which is why these ids run from 1 to 8 and mapBindings is
        // asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.content_layout1, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.text_money1, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.step_lottie1, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.step_text1, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.step_lottie2, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.step_text2, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.step_lottie3, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.step_text3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewcomerPayWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogNewcomerPayWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are routed by the indices above, not in order. For example, text_money1 was
        // put at 2, so bindings[2] is passed last as textMoney1, while step_lottie1, 2 and 3 at
        // indices 3, 5 and 7 fill the three LottieAnimationView parameters. A wrong index would
        // give a view to the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending; 0x1L is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock shared with invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Field count 0 means no observable is watched, so nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes values from expressions;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
