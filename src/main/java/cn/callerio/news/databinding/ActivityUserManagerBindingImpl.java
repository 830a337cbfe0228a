/*
 * Maps the user manager layout's views into the typed fields of its abstract parent and tracks
 * whether a binding pass is pending. Five view ids get slots 1 to 5, and mapBindings fills a
 * 6-slot array with slot 0 for the root LinearLayout. The constructor casts the slots, tags the
 * root and schedules a pass. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock, and executeBindings only clears it.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.callerio.news.R;

public class ActivityUserManagerBindingImpl extends ActivityUserManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must agree with the casts below: stv_modify_user_info is at 1, and
        // bindings[1] is passed third, as stvModifyUserInfo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_modify_user_info, 1);
        sViewsWithIds.put(R.id.stv_bind_phone, 2);
        sViewsWithIds.put(R.id.stv_bind_aliplay, 3);
        sViewsWithIds.put(R.id.stv_setting_pasword, 4);
        sViewsWithIds.put(R.id.stv_remove_user, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the 5 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, so slot 3 (stvBindAliplay) comes
        // first; 0 means no observable fields.
        super(bindingComponent, root, 0
            , (cn.callerio.news.view.textview.SuperTextView) bindings[3]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[2]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[1]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[5]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[4]
            );
        // Slot 0 is the root, placed there by mapBindings without a table entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the root view return this binding in later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on this call.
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
        // Any id gets true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
