/*
 * Concrete binding for the debug app-info fragment layout. It maps a ScrollView root and seventeen
 * id-tagged views into an eighteen-slot array with one mapBindings pass. It then casts the slots
 * into the parent constructor's parameter order. The layout binds nothing, so the only state is a
 * dirty flag. The constructor sets that flag to 1 through invalidateAll, and executeBindings
 * resets it to 0 without changing any view.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.DivideLinearLayout;
import cn.callerio.news.view.DivideTextView;

public class FragmentDebugAppInfoBindingImpl extends FragmentDebugAppInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids are numbered in layout order starting at 1, since slot 0 is the root ScrollView. For
        // example, R.id.tv_uuid is slot 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_umeng_channel, 2);
        sViewsWithIds.put(R.id.tv_channel, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
        sViewsWithIds.put(R.id.tv_inner_version, 5);
        sViewsWithIds.put(R.id.tv_version_code, 6);
        sViewsWithIds.put(R.id.tv_jpush_info, 7);
        sViewsWithIds.put(R.id.tv_os_version, 8);
        sViewsWithIds.put(R.id.tv_os_api, 9);
        sViewsWithIds.put(R.id.tv_device_model, 10);
        sViewsWithIds.put(R.id.tv_device_brand, 11);
        sViewsWithIds.put(R.id.tv_imei, 12);
        sViewsWithIds.put(R.id.tv_oaid, 13);
        sViewsWithIds.put(R.id.tv_iid, 14);
        sViewsWithIds.put(R.id.tv_device_id, 15);
        sViewsWithIds.put(R.id.tv_android_id, 16);
        sViewsWithIds.put(R.id.tv_uuid, 17);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentDebugAppInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eighteen slots: the root plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentDebugAppInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent takes its views in alphabetical field order, so the indexes jump around. For
        // example, the second argument, tvAndroidId, reads slot 16 from R.id.tv_android_id, and
        // the third, tvChannel, reads slot 3. Each index and cast must agree with the table, or
        // the wrong view lands in a field or the cast throws.
        super(bindingComponent, root, 0
            , (DivideLinearLayout) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (DivideTextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the data binding tag from the root ScrollView before setRootTag records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled first bind pass runs on a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Done under the same lock as the reads in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the full bind pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
