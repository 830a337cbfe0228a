/*
 * Builds tabs and an indicator from an adapter inside a horizontal scroll view, with the titles in
 * a row above an indicator layer in the same scrolled content. Setting the adapter, a data change
 * reported by the adapter, or attaching rebuilds all views and requests a layout. Each layout
 * records every title's bounds, hands them to the indicator and scrolls the selected tab to the
 * centre. Pager events update the selected title and the indicator, and with skim-over on, each
 * scroll step also tells the leaving and entering titles how far the move has gone.
 */
package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.basic.widget.magicindicator.abs.IPagerNavigator;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A horizontally scrolling row of tabs from a {@link CommonNavigatorAdapter}, with the adapter's
 * indicator behind them. The selected tab is scrolled to the middle. With skim-over on, tabs are
 * also told how far the pager is moving away from and towards them.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final HorizontalScrollView scrollView;
    private final FrameLayout indicatorContainer;
    private final LinearLayout titleContainer;
    /**
     * Bounds of each title child in titleContainer coordinates, rebuilt on every layout; indexes
     * follow child order.
     */
    private final List<PositionData> positions = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean skimOver;
    private int leftPadding;
    private int rightPadding;
    private int currentIndex;
    /**
     * Previous position plus offset, used only to tell the scroll direction between calls.
     */
    private float lastOffsetSum;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Stretches the content to the scroll view's width when the tabs are narrower, so the
        // indicator layer still spans the viewport.
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the indicator layer, so the titles draw above it.
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isSkimOver() {
        return skimOver;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        // Both paddings are reapplied together because setPadding takes all four sides; padding
        // shifts the titles and therefore their recorded lefts.
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The same adapter returns early, so its observer is not registered twice.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs even for a null adapter, which clears the tabs and the indicator.
        build();
    }

    private void build() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Keeps the selection in range: count 5 with index 7 gives 4, and count 0 gives min −1
        // then max 0, while the loop adds nothing.
        currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, which puts child indexes out of step with
            // adapter positions for the rest of the row.
            if (titleView instanceof View) {
                titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                if (i == currentIndex) {
                    titleView.onSelected(i, count);
                } else {
                    titleView.onDeselected(i, count);
                }
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Positions are gathered only in onLayout, so a new layout pass is needed before the
        // indicator receives them.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // Re-sent after every layout so the indicator stays on the current tab with the new
            // bounds.
            indicator.onPageSelected(currentIndex);
        }
        scrollToCenter(currentIndex, false);
    }

    private IPagerTitleView titleAt(int index) {
        View child = titleContainer.getChildAt(index);
        // getChildAt gives null for an index outside the row, so this returns null for the index
        // after the last tab.
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void scrollToCenter(int index, boolean smooth) {
        // Positions are empty until the first layout, so calls made before then do nothing.
        if (index < 0 || index >= positions.size()) {
            return;
        }
        // For a tab whose horizontalCenter() is 400 in a 360 px scroll view, the target is 220;
        // HorizontalScrollView clamps targets below 0 or past the end.
        int target = positions.get(index).horizontalCenter() - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(target, 0);
        } else {
            scrollView.scrollTo(target, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float offsetSum = position + positionOffset;
        // Compared with the last sum: going from 2.1 to 2.3 counts as left to right and 2.3 to 2.1
        // as the other way; equal sums count as left to right.
        boolean leftToRight = offsetSum >= lastOffsetSum;
        lastOffsetSum = offsetSum;
        if (skimOver && adapter != null) {
            int count = titleContainer.getChildCount();
            IPagerTitleView leaving = titleAt(position);
            // At the last tab, position + 1 gives null, so only the leaving tab is notified.
            IPagerTitleView entering = titleAt(position + 1);
            if (leaving != null) {
                leaving.onLeave(position, count, positionOffset, leftToRight);
            }
            if (entering != null) {
                entering.onEnter(position + 1, count, positionOffset, leftToRight);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        IPagerTitleView previous = titleAt(currentIndex);
        // Reselecting the current page skips onDeselected and calls onSelected again.
        if (previous != null && currentIndex != position) {
            previous.onDeselected(currentIndex, count);
        }
        currentIndex = position;
        IPagerTitleView selected = titleAt(position);
        if (selected != null) {
            selected.onSelected(position, count);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToCenter(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Rebuilds with whatever adapter is already set, producing fresh title and indicator
        // views.
        build();
    }

    /**
     * Does nothing, so the adapter observer stays registered and later data changes still rebuild
     * this navigator.
     */
    @Override
    public void onDetachFromMagicIndicator() {
    }
}
