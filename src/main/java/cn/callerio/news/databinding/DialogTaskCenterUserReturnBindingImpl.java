/*
 * Concrete binding for dialog_task_center_user_return that finds the layout's views by id, hands
 * them to the parent's fields and runs an almost empty rebinding cycle. The static sViewsWithIds
 * table gives each view id a slot in an array of 19, which mapBindings fills from the inflated
 * tree. The private constructor then casts each slot to its field type. The layout binds no
 * variables or observable fields, so the cycle only records that a pass is pending: invalidateAll
 * sets the flag, requestRebind schedules executeBindings, and executeBindings clears it without
 * touching any view.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogTaskCenterUserReturnBindingImpl extends DialogTaskCenterUserReturnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, so the ids below start at 1. The highest slot, 18,
        // gives the array size of 19 used in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieView, 1);
        sViewsWithIds.put(R.id.head_group_bg, 2);
        sViewsWithIds.put(R.id.head_group, 3);
        sViewsWithIds.put(R.id.head_bg, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.content_group, 6);
        sViewsWithIds.put(R.id.iv_bag, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.bgHeaderImage, 10);
        sViewsWithIds.put(R.id.moneyLayout, 11);
        sViewsWithIds.put(R.id.tv_money, 12);
        sViewsWithIds.put(R.id.tv_tips, 13);
        sViewsWithIds.put(R.id.tv_unit, 14);
        sViewsWithIds.put(R.id.btn_confirm, 15);
        sViewsWithIds.put(R.id.buttonIcon, 16);
        sViewsWithIds.put(R.id.text_btn, 17);
        sViewsWithIds.put(R.id.guideHandImage, 18);
    }

    public DialogTaskCenterUserReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before the super call. Java requires this(...) to come first, so
        // mapBindings is evaluated inside its argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogTaskCenterUserReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // bgHeaderImage comes first and is read from bindings[10], the slot sViewsWithIds gives
        // R.id.bgHeaderImage. A cast throws ClassCastException if the view type in the layout
        // differs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.robinhood.ticker.TickerView) bindings[12]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root tag that mapBindings matched on, then records this binding on the root
        // so DataBindingUtil can find it from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is all ones here.
        // invalidateAll narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings read or write
        // under the same monitor. 0x1 is the only bit this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the all-ones initial value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the id and value are ignored and true is
        // returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does, since no view takes a bound value. Afterwards
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
