/*
 * Constructs the view_task_center_reward_toast binding: mapBindings walks the inflated tree and
 * fills a ten-slot array, using sViewsWithIds to place nine ids in slots 1 to 9, with the root in
 * slot 0. The private constructor casts each slot into the base constructor, where the root
 * becomes rlvContainer rather than a private field. With no variables or observable fields, the
 * only state is mDirtyFlags, marked dirty at construction and cleared when the requested rebind
 * runs executeBindings.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTaskCenterRewardToastBindingImpl extends ViewTaskCenterRewardToastBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here must match the indexes the constructor reads: single_container goes to 1, and
        // bindings[1] becomes singleContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.single_container, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.single_img_content, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.single_text_title, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.single_text_content, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.double_container, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.img_red_box, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.double_text_red_box, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.img_coin, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.double_text_coin, 9);
    }
    // views

    public ViewTaskCenterRewardToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root at slot 0 plus the nine ids at slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewTaskCenterRewardToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order, not slot order:
        // doubleContainer comes from slot 5 and rlvContainer from slot 0. A cast that does not
        // match the view's class in the layout throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the public rlvContainer field; its tag is cleared so app
        // code calling getTag() sees null.
        this.rlvContainer.setTag(null);
        // Records this binding on the root, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Must follow field assignment; it moves the flag from its all-ones initial value to 0x1
        // and schedules a rebind.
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
            // Any nonzero flag, including the starting all-ones value, counts as pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Every change is ignored and false is returned, so nothing ever re-dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated because nothing is bound; resetting the flag under the lock ends
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
