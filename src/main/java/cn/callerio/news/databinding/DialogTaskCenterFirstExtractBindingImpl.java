/*
 * Builds a DialogTaskCenterFirstExtractBinding from an inflated view tree. A static table gives
 * each of twelve view ids a slot from 1 to 12. mapBindings collects the views into a 13-slot array
 * with the root ConstraintLayout in slot 0, and the constructor casts each slot to its field's
 * type. With no variables or observable fields, a rebind only clears the dirty flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogTaskCenterFirstExtractBindingImpl extends DialogTaskCenterFirstExtractBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of these put calls, not the base constructor's field
        // order; the constructor below picks each slot by its id's number.
        sViewsWithIds.put(cn.callerio.news.R.id.notification, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_head, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.notification_text, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.img_close, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.img_header, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.text_name, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.text_moeny, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_content, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.llayout_btn, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.img_video, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.text_btn, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.text_bottom_btn, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTaskCenterFirstExtractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus the twelve ids above. Adding an id needs both a new put and a
        // larger count, because the count must exceed the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogTaskCenterFirstExtractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, dialogContent is the first base parameter and its id maps to slot 8, so
        // bindings[8] is cast to LinearLayout and passed first; ivHead, the fifth parameter, comes
        // from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The root is kept privately as a ConstraintLayout, so this cast throws ClassCastException
        // if the layout's root becomes another view type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use; setting it makes hasPendingBindings true and
                // requestRebind schedules executeBindings.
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
        // Reports success for any id without storing anything, since there are no variable fields
        // to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all dirty bits; no view is updated because there are no binding expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
