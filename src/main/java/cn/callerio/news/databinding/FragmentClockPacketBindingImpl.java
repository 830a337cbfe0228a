/*
 * Concrete binding for the clock-packet fragment layout. It maps a FrameLayout root and 33
 * id-tagged views into a 34-slot array with one mapBindings pass. It then casts each slot to its
 * view type and passes them, in parent-constructor order, to FragmentClockPacketBinding. The
 * layout binds no variables, so the dirty flag is the only state. It starts with every bit set,
 * invalidateAll in the constructor sets it to 1 and schedules a rebind, and executeBindings sets
 * it to 0 without changing any view.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.ui.taskcenter.view.NewcomerCountDownView;
import cn.callerio.news.view.CustomClockPacketProgressBar;
import cn.callerio.news.view.MultipleStatusView;

import com.gongwen.marqueen.SimpleMarqueeView;

public class FragmentClockPacketBindingImpl extends FragmentClockPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a fixed slot from 1 to 33. For example, R.id.multipleStatusView is slot
        // 1 and R.id.count_down_view is slot 33. mapBindings stores the view with that id at that
        // index, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multipleStatusView, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.clock_packet_header_bg_iv, 4);
        sViewsWithIds.put(R.id.backIcon, 5);
        sViewsWithIds.put(R.id.clock_packet_strategy_icon, 6);
        sViewsWithIds.put(R.id.clock_packet_history_iv, 7);
        sViewsWithIds.put(R.id.timeLayout, 8);
        sViewsWithIds.put(R.id.fake1TimeText, 9);
        sViewsWithIds.put(R.id.fake2TimeText, 10);
        sViewsWithIds.put(R.id.lastTimeText, 11);
        sViewsWithIds.put(R.id.currentTimeText, 12);
        sViewsWithIds.put(R.id.nextTimeText, 13);
        sViewsWithIds.put(R.id.clockPacketRewardTitleLayout, 14);
        sViewsWithIds.put(R.id.clockPacketRewardTitle, 15);
        sViewsWithIds.put(R.id.clockPacketRewardDesc, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.clock_packet_login_packet_hand_icon, 18);
        sViewsWithIds.put(R.id.clockPlayImage, 19);
        sViewsWithIds.put(R.id.marqueeView, 20);
        sViewsWithIds.put(R.id.bottomTaskLayout, 21);
        sViewsWithIds.put(R.id.kkzTaskTitleLayout, 22);
        sViewsWithIds.put(R.id.kkzTaskTitle, 23);
        sViewsWithIds.put(R.id.kkzTaskSubTitle, 24);
        sViewsWithIds.put(R.id.kkzTaskDesc, 25);
        sViewsWithIds.put(R.id.kkzTaskProgress, 26);
        sViewsWithIds.put(R.id.kkzTaskBtn, 27);
        sViewsWithIds.put(R.id.kkzTaskRecycleView, 28);
        sViewsWithIds.put(R.id.searchLayout, 29);
        sViewsWithIds.put(R.id.searchTaskTitle, 30);
        sViewsWithIds.put(R.id.searchTaskSubTitle, 31);
        sViewsWithIds.put(R.id.searchTaskRecycleView, 32);
        sViewsWithIds.put(R.id.count_down_view, 33);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentClockPacketBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 34 is the root plus the 33 ids in the table. A new id added to the table needs a larger
        // count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentClockPacketBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order. For example, the first
        // view passed is slot 5, which the table assigns to R.id.backIcon, and the second is slot
        // 21, R.id.bottomTaskLayout. Each cast must match the view class in the layout, or
        // construction fails with a ClassCastException. Moving a view in the table means updating
        // its index here as well.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[21]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[6]
            , (ImageView) bindings[19]
            , (NewcomerCountDownView) bindings[33]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (Guideline) bindings[17]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (CustomClockPacketProgressBar) bindings[26]
            , (RecyclerView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[11]
            , (SimpleMarqueeView) bindings[20]
            , (MultipleStatusView) bindings[1]
            , (TextView) bindings[13]
            , (NestedScrollView) bindings[2]
            , (ConstraintLayout) bindings[29]
            , (RecyclerView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (View) bindings[3]
            , (FrameLayout) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the data binding tag on the root FrameLayout. setRootTag then links the root view
        // to this binding so later bind calls on it return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view reference is stored, so the first scheduled executeBindings
        // sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the lock that hasPendingBindings and executeBindings also hold, so
                // a check never sees a half-updated value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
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
            // With no expressions to evaluate, resetting the flag ends the bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
