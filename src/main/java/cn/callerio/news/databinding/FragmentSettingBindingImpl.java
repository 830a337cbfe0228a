/*
 * Concrete binding for fragment_setting. A static id-to-slot table lets mapBindings fill a
 * 19-element array in one tree walk. The constructor casts each slot to the matching parent
 * parameter and keeps slot 0, the RelativeLayout root, in its own private field. With no variables
 * or observed fields, the rebind cycle only sets and clears mDirtyFlags under the instance lock.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 18 are found by view id. Slot 0 is missing here, so the root is found by its
        // binding tag.
        sViewsWithIds.put(R.id.tt_version, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.stv_user_manager, 3);
        sViewsWithIds.put(R.id.stv_setting_font, 4);
        sViewsWithIds.put(R.id.stv_setting_not_wifi, 5);
        sViewsWithIds.put(R.id.stv_setting_auto_play, 6);
        sViewsWithIds.put(R.id.stv_setting_continue_play, 7);
        sViewsWithIds.put(R.id.stv_rate, 8);
        sViewsWithIds.put(R.id.stv_service, 9);
        sViewsWithIds.put(R.id.stv_clear_cache, 10);
        sViewsWithIds.put(R.id.stv_user_protocol, 11);
        sViewsWithIds.put(R.id.stv_privecy_web, 12);
        sViewsWithIds.put(R.id.stv_privacy_setting, 13);
        sViewsWithIds.put(R.id.stv_privecy_user_info, 14);
        sViewsWithIds.put(R.id.stv_privecy_user_share, 15);
        sViewsWithIds.put(R.id.stv_setting_version, 16);
        sViewsWithIds.put(R.id.stv_setting_item_aboutus, 17);
        sViewsWithIds.put(R.id.tv_login_out, 18);
    }
    /**
     * The root view, kept only so its binding tag can be cleared. The parent class exposes no
     * field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, the first
        // SuperTextView argument is bindings[10], the stv_clear_cache slot, because stvClearCache
        // is the parent's first SuperTextView parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[10]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[13]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[14]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[15]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[12]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[8]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[9]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[6]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[7]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[4]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[17]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[5]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[16]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[3]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's binding tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first, empty, binding pass.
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
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, observed changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set so the binding reads as pending before invalidateAll narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
