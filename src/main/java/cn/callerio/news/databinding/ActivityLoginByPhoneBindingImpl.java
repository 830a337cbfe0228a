/*
 * Builds the concrete binding for activity_login_by_phone. A static table gives each of fourteen
 * view ids a slot from 1 to 14, mapBindings fills a fifteen-slot array with the root LinearLayout
 * at slot 0, and the constructor passes the fourteen views to the parent's fields. The layout has
 * no variables or observed fields, so the rebind cycle only moves a dirty flag: invalidateAll sets
 * it, requestRebind schedules executeBindings, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginByPhoneBindingImpl extends ActivityLoginByPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order, so iv_close is 1 and tv_agreement is 14, with slot 0 left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.iv_close, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.ll_container1, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.et_login_phone, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_delete_phone, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.ll_container2, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.et_login_pwd, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_delete_pwd, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_show_password, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_login, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_forgot_pwd, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.register_layout, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_contact_service, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_agreement, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_agreement, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginByPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus the fourteen mapped ids. Adding an id to the table
        // requires raising this count, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical order rather than slot order. For example,
        // ivAgreement, the third parameter, is slot 13, and ivClose, the fourth, is slot 1. The
        // leading 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any non-zero value keeps hasPendingBindings true until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so each update of
        // the long is seen whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no data to bind, so executing only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
