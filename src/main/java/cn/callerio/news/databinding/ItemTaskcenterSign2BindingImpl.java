/*
 * Concrete binding for item_taskcenter_sign2 that resolves seven child views, plus the
 * ConstraintLayout root, into the superclass fields. sViewsWithIds gives each child id a slot from
 * 1 to 7, and mapBindings fills an eight-entry array from the inflated tree. The private
 * constructor casts the slots and passes them in the superclass parameter order. It then clears
 * the root's plain tag, registers the binding and invalidates; with no variables, the rebind only
 * resets the dirty bit.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTaskcenterSign2BindingImpl extends ItemTaskcenterSign2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the count passed to mapBindings, since they index
        // the bindings array directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.top_hint, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.top_hint_text, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.price, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.line_left, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.icon, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.line_right, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.days, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTaskcenterSign2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slot 0 for the root and slots 1 to 7 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTaskcenterSign2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.days maps to slot 7, which arrives first here as the days TextView, while
        // R.id.top_hint maps to slot 1 and arrives sixth as the FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the scheduled rebind never sees a half-built
        // binding.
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
