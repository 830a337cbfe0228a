/*
 * Concrete binding for the article follow-feed fragment layout. mapBindings makes one pass over
 * the hierarchy, filling an eight-slot array from the id table. The slots are then cast and handed
 * to the parent. Here the layout's root is statusView itself, so no separate root field is kept.
 * Nothing is bound to data: the dirty flag is set by invalidateAll and cleared by executeBindings,
 * which changes no view.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.view.MultipleStatusView;
import cn.callerio.news.view.articlefollow.ArticleFollowRecommendView;
import cn.callerio.news.view.articlefollow.ArticleFollowUserView;
import cn.callerio.news.view.consecutivescroller.ConsecutiveScrollerLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentArticleFeedFollowBindingImpl extends FragmentArticleFeedFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0. For example,
        // R.id.recycler_view fills slot 7.
        sViewsWithIds.put(R.id.fl_refresh_data_layout, 1);
        sViewsWithIds.put(R.id.tv_refresh_content, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.cscroll_view, 4);
        sViewsWithIds.put(R.id.follow_user_view, 5);
        sViewsWithIds.put(R.id.recommend_user_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public FragmentArticleFeedFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentArticleFeedFollowBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Order matches the parent constructor, so cscrollView reads slot 4 and statusView reads
        // slot 0, the root.
        super(bindingComponent, root, 0
            , (ConsecutiveScrollerLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (ArticleFollowUserView) bindings[5]
            , (ArticleFollowRecommendView) bindings[6]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[3]
            , (MultipleStatusView) bindings[0]
            , (TextView) bindings[2]
            );
        // Because statusView is the root, this clears the tag data binding set on the root during
        // inflation. setRootTag then attaches this binding to root.
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit and asks for a rebind; the rebind only resets this
                // flag.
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
        // Accepts any id and reports success without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
