/*
 * Finds the partner web view layout's views by id and hands them to the abstract binding, whose
 * fields then give direct access to them. The layout declares no variables or observed fields, so
 * beyond mapping the views the class only tracks a dirty flag: construction marks one pass pending
 * and executeBindings clears it without touching any view.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPartnerWebViewBindingImpl extends FragmentPartnerWebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root has no entry and takes
        // slot 0, so 8 ids plus the root need 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.cl_partner_web_view_header, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_partner_web_view_back, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_partner_web_view_close, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_partner_web_view_title, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.pb_partner_web_view_progress, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.sv_partner_web_view_loading, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.wb_partner_web_view_content, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_partner_web_view_float_back, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPartnerWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must cover the highest slot in the table, 8, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPartnerWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach parameters by position, not by number: the float back button in slot 8 is
        // the third argument and the close text in slot 3 is the sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (cn.callerio.news.basic.widget.MultipleStatusView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (cn.callerio.news.view.webview.game.SystemWebView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initializer runs once super returns, so after construction the flag
                // is 1 and hasPendingBindings reports true until executeBindings writes 0.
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
