/*
 * Binds the user-info layout by finding its views once and passing them to the parent binding. The
 * layout has no variables or observed fields, so a rebind only clears the dirty flag. The public
 * constructor asks mapBindings for an eight-slot array using the static id table. The private
 * constructor then casts each slot to its view type and hands the views up. The dirty flag is the
 * only shared state: it starts with all bits set, invalidateAll sets it to 1 and schedules a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUserinfoBindingImpl extends FragmentUserinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so these ids fill slots 1 through 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.titlebar_container, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.stv_user_cover, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.stv_user_name, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.stv_user_sex, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.stv_user_birthday, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.stv_user_address, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.stv_user_desc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven mapped ids. A view mapped to an index at or beyond
        // this size would have no slot to land in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 6 comes
        // first and the title bar in slot 1 comes last. Five of the slots are the same
        // SuperTextView type, so swapping two of them would still compile but would wire the wrong
        // views.
        super(bindingComponent, root, 0
            , (cn.callerio.news.view.textview.SuperTextView) bindings[6]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[5]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[2]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[7]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[3]
            , (cn.callerio.news.view.textview.SuperTextView) bindings[4]
            , (cn.callerio.news.basic.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the layout left on the root view. setRootTag then records this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough to make hasPendingBindings return true until
                // executeBindings runs; 1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind never happens while holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // half-finished update is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; the method stores nothing and returns true
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (the parent was given a count of 0), so no change
        // callback ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound expression, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
