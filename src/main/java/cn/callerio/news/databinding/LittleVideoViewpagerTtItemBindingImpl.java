/*
 * Concrete binding for the little_video_viewpager_tt_item layout that finds its views once and
 * then has nothing to compute on rebind. The public constructor calls mapBindings, which walks the
 * inflated tree and fills a 38-slot array using the id-to-slot table from the static block; the
 * private constructor casts each slot to its view type and passes it up to
 * LittleVideoViewpagerTtItemBinding. With no variables or observed fields, executeBindings only
 * clears mDirtyFlags, and the flag serves to make hasPendingBindings report true between
 * invalidateAll and the next rebind.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class LittleVideoViewpagerTtItemBindingImpl extends LittleVideoViewpagerTtItemBinding  {

    /**
     * Null because no included layouts with their own bindings are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, and the ids take slots 1 to 37; each slot number
        // must match the bindings[...] index read for that view in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_item_player, 1);
        sViewsWithIds.put(R.id.operation_area, 2);
        sViewsWithIds.put(R.id.video_info_layout, 3);
        sViewsWithIds.put(R.id.ad_info_layout, 4);
        sViewsWithIds.put(R.id.ad_avatar, 5);
        sViewsWithIds.put(R.id.ad_title, 6);
        sViewsWithIds.put(R.id.ad_price, 7);
        sViewsWithIds.put(R.id.ad_buy, 8);
        sViewsWithIds.put(R.id.label, 9);
        sViewsWithIds.put(R.id.nickname, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.title_expand_text, 12);
        sViewsWithIds.put(R.id.large_ad_info_layout, 13);
        sViewsWithIds.put(R.id.large_ad_label_title, 14);
        sViewsWithIds.put(R.id.large_ad_label_desc, 15);
        sViewsWithIds.put(R.id.countdown_layout, 16);
        sViewsWithIds.put(R.id.countdown_hour, 17);
        sViewsWithIds.put(R.id.countdown_minute, 18);
        sViewsWithIds.put(R.id.countdown_seconds, 19);
        sViewsWithIds.put(R.id.large_ad_info_close, 20);
        sViewsWithIds.put(R.id.large_ad_avatar, 21);
        sViewsWithIds.put(R.id.large_ad_title, 22);
        sViewsWithIds.put(R.id.flex_layout, 23);
        sViewsWithIds.put(R.id.large_ad_price, 24);
        sViewsWithIds.put(R.id.large_ad_buy, 25);
        sViewsWithIds.put(R.id.avatar_group, 26);
        sViewsWithIds.put(R.id.avatar, 27);
        sViewsWithIds.put(R.id.follow, 28);
        sViewsWithIds.put(R.id.like_group, 29);
        sViewsWithIds.put(R.id.like_icon, 30);
        sViewsWithIds.put(R.id.like_text, 31);
        sViewsWithIds.put(R.id.comment_group, 32);
        sViewsWithIds.put(R.id.comment_icon, 33);
        sViewsWithIds.put(R.id.comment_text, 34);
        sViewsWithIds.put(R.id.share_group, 35);
        sViewsWithIds.put(R.id.share_icon, 36);
        sViewsWithIds.put(R.id.share_text, 37);
    }
    /**
     * The root ConstraintLayout from slot 0, kept apart because it has no entry in sViewsWithIds.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public LittleVideoViewpagerTtItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one root slot plus the 37 id slots in sViewsWithIds; the array size has to cover
        // every slot number in that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LittleVideoViewpagerTtItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must match the view's real class in the layout,
        // or it throws ClassCastException here.
        super(bindingComponent, root, 0
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[5]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[8]
            , (cn.callerio.news.basic.widget.roundview.RoundConstraintLayout) bindings[4]
            , (cn.callerio.news.view.JdTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[18]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[9]
            , (cn.callerio.news.basic.widget.CircleImageView) bindings[21]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (cn.callerio.news.view.JdTextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (cn.callerio.news.view.ExpandTextView) bindings[11]
            , (cn.callerio.news.basic.widget.roundview.RoundTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.callerio.news.ui.littlevideo.LittleVideoTTPlayer) bindings[1]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the root view carried after inflation so that setRootTag can store
        // this binding on it, letting a later lookup by view find this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this), so a write made on one
        // thread is seen by hasPendingBindings or executeBindings on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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
        // The layout declares no variables, so the value is ignored and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with a local field count of 0, so no observable is registered and
        // no field change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression writes to any view, so clearing the flag is the whole rebind;
            // afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1 before
     * construction ends. Any nonzero value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
