/*
 * Concrete binding for fragment_new_video_details. A static table maps view ids to slots in a
 * 30-element array, and mapBindings fills that array in one walk of the view tree. The constructor
 * then hands the slots to the parent constructor in field order. No variables or observed fields
 * exist, so the rebind cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears mDirtyFlags. That field is always touched under the instance lock because a rebind can
 * run after requestRebind returns.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class FragmentNewVideoDetailsBindingImpl extends FragmentNewVideoDetailsBinding {

    /**
     * Null because this layout has no included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots. Slots 0 and 1 (frameView and flShowLoading) are absent here, so
        // mapBindings finds those two views by their binding tags rather than their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_layout_loading, 2);
        sViewsWithIds.put(R.id.video_container, 3);
        sViewsWithIds.put(R.id.nest_scroll_view, 4);
        sViewsWithIds.put(R.id.ll_head_layout, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.ll_share, 7);
        sViewsWithIds.put(R.id.operate_zan_group, 8);
        sViewsWithIds.put(R.id.operate_zan, 9);
        sViewsWithIds.put(R.id.operate_zan_str, 10);
        sViewsWithIds.put(R.id.operate_collect_group, 11);
        sViewsWithIds.put(R.id.operate_collect, 12);
        sViewsWithIds.put(R.id.operate_collect_str, 13);
        sViewsWithIds.put(R.id.operate_comment_group, 14);
        sViewsWithIds.put(R.id.operate_comment, 15);
        sViewsWithIds.put(R.id.operate_comment_str, 16);
        sViewsWithIds.put(R.id.operate_share_wechat_group, 17);
        sViewsWithIds.put(R.id.operate_share_wechat, 18);
        sViewsWithIds.put(R.id.operate_share_wechat_str, 19);
        sViewsWithIds.put(R.id.operate_share_friends_group, 20);
        sViewsWithIds.put(R.id.operate_share_friends, 21);
        sViewsWithIds.put(R.id.lv_home_list, 22);
        sViewsWithIds.put(R.id.bottom_container, 23);
        sViewsWithIds.put(R.id.bottom_operate, 24);
        sViewsWithIds.put(R.id.fl_content_error, 25);
        sViewsWithIds.put(R.id.iv_no_net_pic, 26);
        sViewsWithIds.put(R.id.tv_no_net, 27);
        sViewsWithIds.put(R.id.fl_comment_group, 28);
        sViewsWithIds.put(R.id.reward_view, 29);
    }

    public FragmentNewVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size, one more than the highest slot (29).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentNewVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for one parameter. For example, bindings[23], the
        // bottom_container slot, comes first because bottomContainer is the parent's first view
        // parameter. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[23]
            , (cn.callerio.news.ui.homearticle.view.ArticleDetailBottomShareView) bindings[24]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (cn.callerio.news.view.consecutivescroller.ConsecutiveScrollerLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (cn.callerio.news.ui.reward.RewardScoreView) bindings[29]
            , (cn.callerio.news.ui.shortvideo.view.VideoDetailsTitleLayout) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the binding tags on the two tag-found views. setRootTag then records this binding
        // on the root, so the binding can be looked up from that view.
        this.flShowLoading.setTag(null);
        this.frameView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used. With nothing to bind, it just means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (the local field count is 0), so no change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so the binding reads as pending until invalidateAll narrows the flags to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
