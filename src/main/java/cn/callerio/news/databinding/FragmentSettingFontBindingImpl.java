/*
 * Concrete binding for fragment_setting_font with one included layout. mapBindings expands
 * snack_textfont into a nested binding placed in slot 1, and the constructor registers it as a
 * contained binding. After that, invalidation, pending checks, lifecycle owner and binding passes
 * all reach it too. mDirtyFlags uses bit 0x2 for a full rebind and bit 0x1 for changes reported by
 * inBottom. Both are set and cleared under the instance lock.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class FragmentSettingFontBindingImpl extends FragmentSettingFontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside the view in slot 0, the include named snack_textfont is expanded from
        // R.layout.snack_textfont into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"snack_textfont"},
            new int[] {1},
            new int[] {R.layout.snack_textfont});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_prompt, 4);
    }

    public FragmentSettingFontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root container, the included binding and three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, inBottom, observed at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (cn.callerio.news.databinding.SnackTextfontBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        // Links inBottom to this binding so its changes reach onFieldChange.
        setContainedBinding(this.inBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full rebind, one above the inBottom change bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so both rebind together.
        inBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the included binding still has unexecuted changes, even when
        // this binding's own flags are clear.
        if (inBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        inBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is inBottom; any other id is ignored and returns false.
                return onChangeInBottom((cn.callerio.news.databinding.SnackTextfontBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInBottom(cn.callerio.news.databinding.SnackTextfontBinding InBottom, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole included binding. It sets bit 0x1, and
            // returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass after clearing this binding's flags, since the nested
        // views are not bound here.
        executeBindingsOn(inBottom);
    }

    /**
     * All bits start set, marking the binding pending before invalidateAll narrows the flags to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
