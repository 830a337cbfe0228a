/*
 * Fills the login-reward dialog's 27 view references from one walk of the inflated tree and tracks
 * rebind state in a single long of dirty flags. The public constructor builds the slot array
 * through mapBindings and the id table. The private constructor casts each slot, including the
 * root at slot 0, into the superclass, then invalidates. With no variables or observed fields,
 * executeBindings only clears the flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class DialogTaskCenterLoginRewardBindingImpl extends DialogTaskCenterLoginRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids here take 1 to 26, and mapBindings must be asked for 27
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottieView, 1);
        sViewsWithIds.put(R.id.topImageLay, 2);
        sViewsWithIds.put(R.id.topImageBg, 3);
        sViewsWithIds.put(R.id.topImage, 4);
        sViewsWithIds.put(R.id.iv_bag, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.moneyLayout, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_unit, 9);
        // Trace: login_withdraw_user gets slot 10, and bindings[10] is cast to LinearLayout and
        // passed as the eighteenth view argument, which is the superclass parameter
        // loginWithdrawUser.
        sViewsWithIds.put(R.id.login_withdraw_user, 10);
        sViewsWithIds.put(R.id.login_user_lay1, 11);
        sViewsWithIds.put(R.id.login_user_name1, 12);
        sViewsWithIds.put(R.id.login_user_money1, 13);
        sViewsWithIds.put(R.id.login_user_lay2, 14);
        sViewsWithIds.put(R.id.login_user_name2, 15);
        sViewsWithIds.put(R.id.login_user_money2, 16);
        sViewsWithIds.put(R.id.login_user_lay3, 17);
        sViewsWithIds.put(R.id.login_user_name3, 18);
        sViewsWithIds.put(R.id.login_user_money3, 19);
        sViewsWithIds.put(R.id.login_user_lay4, 20);
        sViewsWithIds.put(R.id.login_user_name4, 21);
        sViewsWithIds.put(R.id.login_user_money4, 22);
        sViewsWithIds.put(R.id.btn_confirm, 23);
        sViewsWithIds.put(R.id.login_button_image, 24);
        sViewsWithIds.put(R.id.text_btn, 25);
        sViewsWithIds.put(R.id.guideHandImage, 26);
    }

    public DialogTaskCenterLoginRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and fills a 27-entry array from the id table before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogTaskCenterLoginRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed up as rootView, so the root lives in the superclass field instead
        // of a local one.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.robinhood.ticker.TickerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Must follow super, which assigns rootView. It clears the root's tag before setRootTag
        // attaches this binding to root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so pending bindings are reported until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single bit 0x1 under the lock, replacing the all-ones starting
     * value, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, read under the same lock used for writing.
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
     * No fields are observed, so this returns false and changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock. No view is written.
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
