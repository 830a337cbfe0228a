/*
 * Concrete binding for dialog_task_new_center_login. It maps the layout's views into a ten-slot
 * array, hands them to the parent's fields and runs a rebinding cycle that only tracks a dirty
 * flag. sViewsWithIds gives nine ids slots 1 to 9 and leaves slot 0 for the root, which becomes
 * rlLoginLayout. invalidateAll marks a pass as pending and schedules it, and executeBindings
 * clears the mark without writing to any view.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogTaskNewCenterLoginBindingImpl extends DialogTaskNewCenterLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows this table, not the field list: tvLoginButton sits at slot 2 but is
        // the parent's last parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_activity_lottie, 1);
        sViewsWithIds.put(R.id.tv_login_button, 2);
        sViewsWithIds.put(R.id.ll_agreement, 3);
        sViewsWithIds.put(R.id.iv_agreement, 4);
        sViewsWithIds.put(R.id.tv_agreement1, 5);
        sViewsWithIds.put(R.id.tv_agreement2, 6);
        sViewsWithIds.put(R.id.tv_agreement4, 7);
        sViewsWithIds.put(R.id.tv_agreement5, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public DialogTaskNewCenterLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated inside this(...) so the array is ready before the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTaskNewCenterLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked ordering: ivAgreement, the second parameter, reads bindings[4], the slot for
        // R.id.iv_agreement, while rlLoginLayout reads the root in bindings[0].
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root tag that mapBindings matched on, then links this binding to the root.
        this.rlLoginLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones; narrows it to 0x1 and
        // schedules a pass.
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
            // Any nonzero flag means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag; there are no bound views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
