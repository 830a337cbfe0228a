/*
 * Maps the dialog_artilce_timer_bottom tree into a 26-slot array: the root FrameLayout at slot 0
 * and 25 id-bearing views at slots 1 to 25. Each slot is cast to its widget type and handed to the
 * parent constructor in field-name order. The binding has no variables or includes. Its only state
 * is a dirty flag, which construction sets and executeBindings clears.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogArtilceTimerBottomBindingImpl extends DialogArtilceTimerBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no include table, so mapBindings only follows the ids below and the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of views in the layout. root_view takes 1 and lottie takes 25, so
        // the array size 26 used by the constructor is one more than the highest slot.
        sViewsWithIds.put(cn.callerio.news.R.id.root_view, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_dialog_close, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_title, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_des, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.new_user_read_progress, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.new_user_read_icon1, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.new_user_read_tips1, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_red1, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task1_finish, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task1_des, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task1_income, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.new_user_read_icon2, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.new_user_read_tips2, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_red2, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task2_finish, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task2_des, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task2_income, 17);
        sViewsWithIds.put(cn.callerio.news.R.id.new_user_read_icon3, 18);
        sViewsWithIds.put(cn.callerio.news.R.id.new_user_read_tips3, 19);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_red3, 20);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task3_finish, 21);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task3_des, 22);
        sViewsWithIds.put(cn.callerio.news.R.id.dialog_article_timer_task3_income, 23);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_confirm, 24);
        sViewsWithIds.put(cn.callerio.news.R.id.lottie, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogArtilceTimerBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 here must match the slot range in sViewsWithIds. A new id at slot 26 would need a
        // larger array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogArtilceTimerBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The view arguments are
        // ordered by field name, so dialogArticleTimerDes, the first, takes bindings[4], and the
        // id table puts dialog_article_timer_des at 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            );
        // The FrameLayout root is kept privately, and its marker tag is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 sets the only flag bit in use, and requestRebind defers the actual
                // update.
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
        // This binding holds nothing, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because no expressions update the 25 mapped views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
