/*
 * Fills the hot-share dialog's view references from a single walk of the inflated tree and keeps a
 * one-long dirty flag. The public constructor builds a 13-slot array through mapBindings and the
 * id table. The private constructor casts slots into the superclass fields, keeps the root
 * FrameLayout, and invalidates. With no variables and no observed fields, a rebind does nothing
 * but clear that flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogTaskCenterHotShareNewBindingImpl extends DialogTaskCenterHotShareNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 come from this table and slot 0 is the root, which is why mapBindings is
        // asked for 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.redPacketLayout, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.hotShareBg, 3);
        sViewsWithIds.put(R.id.topImageLay, 4);
        sViewsWithIds.put(R.id.topImageBg, 5);
        sViewsWithIds.put(R.id.topImage, 6);
        sViewsWithIds.put(R.id.topUserName, 7);
        sViewsWithIds.put(R.id.reward_score, 8);
        sViewsWithIds.put(R.id.bottomImage, 9);
        // Trace: actionButton gets slot 10, and bindings[10] is the first view argument to the
        // superclass, matching its first parameter, actionButton.
        sViewsWithIds.put(R.id.actionButton, 10);
        sViewsWithIds.put(R.id.handImage, 11);
        sViewsWithIds.put(R.id.text_auto_jump, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogTaskCenterHotShareNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogTaskCenterHotShareNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's field order. A view of the wrong type at any slot
        // raises ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (cn.callerio.news.view.JdTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root FrameLayout, which has no field in the superclass, so it is stored
        // locally.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x1 under the lock before scheduling, overwriting the all-ones
     * starting value.
     */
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

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no fields are observed, so changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and writes nothing to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
