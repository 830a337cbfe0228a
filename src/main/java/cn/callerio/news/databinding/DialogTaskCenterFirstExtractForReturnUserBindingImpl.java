/*
 * Binds the dialog layout to typed view references and tracks pending work in a single long of
 * dirty flags, with no data variables. The public constructor walks the inflated tree once through
 * mapBindings. The private constructor casts each slot of the resulting array to its view type and
 * hands it to the superclass, then invalidates. Invalidating sets the flag to 1 and schedules a
 * rebind. executeBindings only clears the flag, so no view content is changed by this class.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogTaskCenterFirstExtractForReturnUserBindingImpl extends DialogTaskCenterFirstExtractForReturnUserBinding  {

    /**
     * With no included layouts, mapBindings receives null for this argument and resolves every
     * view from the id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // use 1 to 24, and the size 25 passed to mapBindings must stay one larger than the highest
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogContent, 1);
        sViewsWithIds.put(R.id.bg_center, 2);
        sViewsWithIds.put(R.id.tips_icon, 3);
        sViewsWithIds.put(R.id.text_top_group, 4);
        sViewsWithIds.put(R.id.withdraw_icon2, 5);
        sViewsWithIds.put(R.id.text_top, 6);
        sViewsWithIds.put(R.id.price_group, 7);
        // Example: the view with id text_moeny lands in bindings[8], which the private constructor
        // casts to TextView before passing it up.
        sViewsWithIds.put(R.id.text_moeny, 8);
        sViewsWithIds.put(R.id.img_close, 9);
        sViewsWithIds.put(R.id.nickname_group, 10);
        sViewsWithIds.put(R.id.img_header, 11);
        sViewsWithIds.put(R.id.text_name, 12);
        sViewsWithIds.put(R.id.payment_channels, 13);
        sViewsWithIds.put(R.id.alipay_tips, 14);
        sViewsWithIds.put(R.id.receive_image_tips, 15);
        sViewsWithIds.put(R.id.llayout_btn, 16);
        sViewsWithIds.put(R.id.img_video, 17);
        sViewsWithIds.put(R.id.text_btn, 18);
        sViewsWithIds.put(R.id.bottom_line, 19);
        sViewsWithIds.put(R.id.iv_head, 20);
        sViewsWithIds.put(R.id.text_bottom_btn, 21);
        sViewsWithIds.put(R.id.notification, 22);
        sViewsWithIds.put(R.id.notification_text, 23);
        sViewsWithIds.put(R.id.withdraw_icon, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTaskCenterFirstExtractForReturnUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and fills a 25-entry Object array using the id table before delegating
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogTaskCenterFirstExtractForReturnUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so the
        // first view passed is bindings[14]. Each cast throws ClassCastException if the inflated
        // view at that slot is of another type. The 0 is the count of observed local fields, which
        // matches onFieldChange watching nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (cn.callerio.news.basic.widget.roundview.RoundFrameLayout) bindings[2]
            , (android.view.View) bindings[19]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, kept here because the superclass takes no reference
        // to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after every field is set. It sets the dirty flag to 1 and schedules a
        // rebind, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites all flags with the single bit 0x1 under the object lock, then schedules a rebind.
     * The field starts as all ones, but the constructor's call brings it to 1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set. It reads under the same lock that invalidateAll and
     * executeBindings write under.
     */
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
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so this returns false and no change notification leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags to 0 under the lock. No view property is written, so the views
     * keep what the layout gave them.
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
