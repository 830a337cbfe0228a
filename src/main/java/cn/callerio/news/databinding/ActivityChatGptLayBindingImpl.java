/*
 * Connects the chat screen layout's views to typed fields and keeps a one-bit record of whether a
 * binding pass is pending. A static table gives each view id a slot number. The public constructor
 * has mapBindings walk the root and fill a 37-slot array. The private constructor casts slots 1 to
 * 36 into the superclass fields and keeps slot 0 as the root scroll view. No variables or observed
 * fields are bound: invalidateAll sets the flag and requests a rebind, hasPendingBindings reads
 * it, and executeBindings only clears it.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.callerio.news.R;

public class ActivityChatGptLayBindingImpl extends ActivityChatGptLayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so mapBindings receives null for them.
        sIncludes = null;
        // Keys are view ids and values are slot numbers in the array mapBindings returns; slot 0
        // is kept for the root, so numbering starts at 1. Each number must match its cast in the
        // private constructor: chat_left1_icon is put at 10, and bindings[10] is cast to ImageView
        // as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.chat_top_hi, 2);
        sViewsWithIds.put(R.id.chat_top_image, 3);
        sViewsWithIds.put(R.id.chat_top_lay, 4);
        sViewsWithIds.put(R.id.chat_top_icon, 5);
        sViewsWithIds.put(R.id.chat_top_title, 6);
        sViewsWithIds.put(R.id.chat_top_button_lay, 7);
        sViewsWithIds.put(R.id.chat_top_button_text, 8);
        sViewsWithIds.put(R.id.chat_left1_lay, 9);
        sViewsWithIds.put(R.id.chat_left1_icon, 10);
        sViewsWithIds.put(R.id.space1, 11);
        sViewsWithIds.put(R.id.chat_left1_title, 12);
        sViewsWithIds.put(R.id.chat_left2_lay, 13);
        sViewsWithIds.put(R.id.chat_left2_icon, 14);
        sViewsWithIds.put(R.id.space2, 15);
        sViewsWithIds.put(R.id.chat_left2_title, 16);
        sViewsWithIds.put(R.id.chat_left3_lay, 17);
        sViewsWithIds.put(R.id.chat_left3_icon, 18);
        sViewsWithIds.put(R.id.space3, 19);
        sViewsWithIds.put(R.id.chat_left3_title, 20);
        sViewsWithIds.put(R.id.chat_right1_lay, 21);
        sViewsWithIds.put(R.id.chat_right1_icon, 22);
        sViewsWithIds.put(R.id.spaceR1, 23);
        sViewsWithIds.put(R.id.chat_right1_title, 24);
        sViewsWithIds.put(R.id.chat_right2_lay, 25);
        sViewsWithIds.put(R.id.chat_right2_icon, 26);
        sViewsWithIds.put(R.id.spaceR2, 27);
        sViewsWithIds.put(R.id.chat_right2_title, 28);
        sViewsWithIds.put(R.id.chat_right3_lay, 29);
        sViewsWithIds.put(R.id.chat_right3_icon, 30);
        sViewsWithIds.put(R.id.spaceR3, 31);
        sViewsWithIds.put(R.id.chat_right3_title, 32);
        sViewsWithIds.put(R.id.chat_right4_lay, 33);
        sViewsWithIds.put(R.id.chat_right4_icon, 34);
        sViewsWithIds.put(R.id.spaceR4, 35);
        sViewsWithIds.put(R.id.chat_right4_title, 36);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityChatGptLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 37 is the root slot plus the 36 ids in the table; an id added without raising
        // it would get a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityChatGptLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 10 comes first
        // and slot 1 near the end; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (cn.callerio.news.basic.widget.roundview.RoundRelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[23]
            , (android.widget.Space) bindings[27]
            , (android.widget.Space) bindings[31]
            , (android.widget.Space) bindings[35]
            );
        // The root is not in sViewsWithIds; mapBindings places it in slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so later lookups of that view's binding
        // find this object.
        setRootTag(root);
        // Runs last so the first scheduled pass sees every view field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here; any nonzero value counts as a pending pass.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it on this call.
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
        // No variable id is recognised or stored; true is returned whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flags is the whole pass and makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
