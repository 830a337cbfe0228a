/*
 * Wires the fragment_short_video_api tree into its binding. A static table maps each of sixteen
 * view ids to an array slot, mapBindings fills a seventeen-slot array from the root, and the
 * private constructor casts each slot into the superclass field it feeds. The root FrameLayout
 * sits in slot 0 and stays private to this class. There are no variables or observable fields, so
 * the dirty flag only tracks whether the pending rebind has run, and executeBindings writes to no
 * view.
 */
package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShortVideoApiBindingImpl extends FragmentShortVideoApiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes cast in the constructor. For example,
        // vp_pager goes to slot 1, and bindings[1] is the ViewPager2 passed on as vpPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.vp_pager, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.status_view, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.rl_tab_layout, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.title_group, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.little_video_back, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.img_short_video_red, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.red_pack_num, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.title_divider_line, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.zq_coin_num, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.withdraw, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.llayout_login_hint, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.text_unlogin_tip, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.reward_view, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.view_box, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.surprise_red_packet, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.surprise_red_packet_open, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentShortVideoApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen is the root slot plus the sixteen ids in the table. Adding a view means a new
        // table entry, a larger count and a new cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShortVideoApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 6 comes first
        // because imgShortVideoRed is the first parameter. If the layout lacks one of the ids, its
        // slot stays null and is passed on as null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (cn.callerio.news.ui.reward.impl.ShortVideoRewardView) bindings[13]
            , (cn.callerio.news.basic.widget.magicindicator.MagicIndicator) bindings[3]
            , (cn.callerio.news.basic.widget.MultipleStatusView) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.callerio.news.ui.shortvideo2.view.ShortVideoBoxApiView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root during mapping. setRootTag then stores the binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field and the root tag are
        // set.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
