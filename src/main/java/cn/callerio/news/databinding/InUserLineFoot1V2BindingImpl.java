/*
 * Binds in_user_line_foot1_v2, whose root is a ConstraintLayout, and holds no variables. A static
 * table maps each view id to a slot. The constructor asks mapBindings for a 35-slot array, passes
 * 34 of the slots to the parent class in that class's parameter order, keeps slot 0 as the root,
 * and then requests a first rebind. Rebinding only clears the dirty flag, since nothing is bound
 * from data.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InUserLineFoot1V2BindingImpl extends InUserLineFoot1V2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, slot 1 the name and slot 2 the Flow; from there each entry k takes
        // four slots starting at 3 + 4(k - 1), in the order container, icon, label, prompt. For k
        // = 8 that gives 31, 32, 33 and 34, so the highest slot is 34 and the array needs 35
        // entries.
        sViewsWithIds.put(cn.callerio.news.R.id.tv_name, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.action_flow, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain1, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img1, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text1, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt1, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain2, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img2, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text2, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt2, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain3, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img3, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text3, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt3, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain4, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img4, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text4, 17);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt4, 18);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain5, 19);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img5, 20);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text5, 21);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt5, 22);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain6, 23);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img6, 24);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text6, 25);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt6, 26);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain7, 27);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img7, 28);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text7, 29);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt7, 30);
        sViewsWithIds.put(cn.callerio.news.R.id.llMain8, 31);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_img8, 32);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_text8, 33);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_prompt8, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InUserLineFoot1V2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 must stay one more than the largest slot in the table; adding a view with
        // an id means a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private InUserLineFoot1V2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: icons come from 4, 8, ..., 32, labels
        // from 5, 9, ..., 33, containers from 3, 7, ..., 31, the name from 1 and prompts from 6,
        // 10, ..., 34, each group stepping by 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 0 holds the root itself, which mapBindings places there apart from the id-bearing
        // children.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so later lookups through the library return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 0x1 under the lock, then asks the library to schedule
     * executeBindings.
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
     * No variables are held; every call returns true and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags, after which hasPendingBindings reports false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
