/*
 * Builds the concrete binding for activity_browse_media. A static table gives each of the twelve
 * view ids a slot, mapBindings walks the inflated tree to fill a thirteen-slot array, and the
 * constructor hands those views to the parent's fields. The layout declares no variables and no
 * observed fields, so the rebind cycle only moves a dirty flag. invalidateAll sets the flag,
 * requestRebind schedules executeBindings, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBrowseMediaBindingImpl extends ActivityBrowseMediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 12 in layout order, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaContainer, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaHeader, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaPrompt, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaIcon, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaJump, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaLoading, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaResult, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaGuide, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaGuideLine, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaExcite, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaExciteAnim, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.browseMediaExciteAmount, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBrowseMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus the twelve mapped ids. It must grow with the table above,
        // or a new slot index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBrowseMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameters. For example,
        // browseMediaContainer is slot 1, but browseMediaExcite, the second parameter, is slot 10.
        // The leading 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (cn.callerio.news.basic.widget.MultipleStatusView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, and does so before setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any non-zero value makes hasPendingBindings return true
                // until executeBindings resets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so this read sees
        // each of those updates of the long whole.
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
        // The local field count passed up is 0, so no observable is registered and this always
        // reports no change.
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
