/*
 * Builds the user_center_header binding from an inflated root: ViewDataBinding.mapBindings fills a
 * 22-slot array, and the private constructor casts each slot into the base constructor.
 * sViewsWithIds gives each view id a slot from 1 to 21, and slot 0 holds the root
 * ConstraintLayout, which has no public field. There are no variables or observable fields, so the
 * only state is mDirtyFlags: construction marks it dirty, and the requested rebind runs
 * executeBindings, which only clears it. Every method that reads or writes the flag does so under
 * the instance lock.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserCenterHeaderBindingImpl extends UserCenterHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must stay in step with the indexes the private constructor reads:
        // fl_uid is put at 9, and bindings[9] becomes flUid. Changing one side alone would hand
        // the wrong view to a field or fail the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.iv_user_center_header_setting, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_user_center_header_msg, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.user_center_header_msg_red_point, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_user_cover, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.user_head_wx_login, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.user_head_login_lay, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_name, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_level, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.fl_uid, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_uid, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_money_str, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.go_to_walk, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.ll_douzi, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_douzi, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.ll_today_douzi, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_today_douzi, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_today_douzi_label, 17);
        sViewsWithIds.put(cn.callerio.news.R.id.rl_withdraw, 18);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_user_center_header_withdraw, 19);
        sViewsWithIds.put(cn.callerio.news.R.id.iv_user_center_header_withdraw_point, 20);
        sViewsWithIds.put(cn.callerio.news.R.id.tv_user_center_header_withdraw_desc, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 22 covers slot 0 for the root plus slots 1 to 21; a smaller count would leave no room for
     * the highest index, 21.
     */
    public UserCenterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private UserCenterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the base constructor's
        // field-name order, for example flUid from slot 9 and then goToWalk from slot 12. Each
        // cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.robinhood.ticker.TickerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root has no id, so it is kept only in this private field, taken from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag the root carries after mapping, so getTag() on it returns null for app
        // code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance instead of creating another.
        setRootTag(root);
        // Runs last, after every field is assigned. The mDirtyFlags initializer ran when super
        // returned, so the flag goes from all ones to 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with the single bit 0x1; hasPendingBindings treats
                // any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings for later, rather than running it inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, for example right after inflate
            // returns and before the scheduled rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
