/*
 * Binds with_darw_red_packet_coin_view: a static table gives each of the thirteen view ids a slot,
 * and mapBindings walks the inflated tree to fill a 14-slot array with the root LinearLayout in
 * slot 0. The private constructor casts each slot and passes it to the superclass constructor in
 * field order. It then tags the root and calls invalidateAll, which sets the dirty flag and
 * requests a rebind. With no variables or observed fields, executeBindings only clears the flag,
 * and hasPendingBindings reports whether that has happened yet.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WithDarwRedPacketCoinViewBindingImpl extends WithDarwRedPacketCoinViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 13; for example R.id.text_money_flag is 1 and
        // R.id.with_draw_notice is 13. The slot numbers must match the indices the constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.text_money_flag, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.text_money, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.img_rule, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.lottie_action, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.tab, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.text_tab_left, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.text_tab_right, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.with_draw_logo, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.text_name, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.img_arrow, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.rcy, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.text_first_extra, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.with_draw_notice, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WithDarwRedPacketCoinViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 covers slot 0 for the root plus the thirteen mapped ids; a larger slot
        // in the table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WithDarwRedPacketCoinViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag is cleared after mapBindings has used it; setRootTag then keys this
        // binding onto the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means bindings are pending; the lock keeps this write ordered with reads
                // in hasPendingBindings and executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The views are only held, never written, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
