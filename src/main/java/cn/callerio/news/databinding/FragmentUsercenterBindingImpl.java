/*
 * Locates the nine id-bearing views of fragment_usercenter and the root in one tree walk, then
 * passes them by position to the abstract parent. Nothing is bound to data: setVariable stores
 * nothing and onFieldChange always reports no change. As a result, invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class FragmentUsercenterBindingImpl extends FragmentUsercenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array; slot 0 is the root, so 9 ids need the 10 slots
        // given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.llAnToast, 2);
        sViewsWithIds.put(R.id.tvAnToastValue, 3);
        sViewsWithIds.put(R.id.tvAnToastImage, 4);
        sViewsWithIds.put(R.id.live_group, 5);
        sViewsWithIds.put(R.id.live_cover, 6);
        sViewsWithIds.put(R.id.live_bottom_cover, 7);
        sViewsWithIds.put(R.id.live_close, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    public FragmentUsercenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUsercenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the map: button was put at 9, so bindings[9] is the first argument, the
        // TextView button; bindings[0], the root, becomes llUserCenterContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (cn.callerio.news.basic.widget.roundview.RoundLinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept through the parent's llUserCenterContainer field rather than a private
        // one; its plain tag is cleared before setRootTag records this binding on root.
        this.llUserCenterContainer.setTag(null);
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
        // Stores nothing; any variable id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
