/*
 * Binds the short-video fragment's root FrameLayout and fourteen id-bearing child views into typed
 * references kept by the parent binding class. Construction maps the inflated view tree once into
 * a 15-slot array, passes the child views to the parent constructor and schedules a first rebind.
 * A single dirty flag, guarded by the instance lock, records whether a rebind is pending. There
 * are no variables or observed fields, so running the bindings only clears that flag.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShortVideoBindingImpl extends FragmentShortVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.fragment_content, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.status_view, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.title_group, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.little_video_back, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.img_short_video_red, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.red_pack_num, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.title_divider_line, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.zq_coin_num, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.llayout_login_hint, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.text_unlogin_tip, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.reward_view, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.view_box, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.surprise_red_packet, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.surprise_red_packet_open, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The array size of 15 is the root plus the fourteen mapped ids. sIncludes is null because no
     * included layouts are indexed.
     */
    public FragmentShortVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Views are passed in the parent constructor's parameter order, not slot order. For example,
     * status_view sits in slot 2 but is the seventh view argument. The leading 0 is the count of
     * locally observed fields.
     */
    private FragmentShortVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (cn.callerio.news.ui.reward.impl.ShortVideoRewardView) bindings[11]
            , (cn.callerio.news.basic.widget.MultipleStatusView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.callerio.news.ui.shortvideo2.view.ShortVideoBoxView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the mapping step read to place this root view in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the only dirty bit, 0x1, under the lock, then asks the framework to schedule
     * executeBindings. The write comes first so the scheduled pass sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * No local fields were registered, since the constructor passed 0. So no change ever calls for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a pass only resets the flags, after which hasPendingBindings returns
     * false.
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
