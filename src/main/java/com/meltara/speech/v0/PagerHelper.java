/*
 * Makes a RecyclerView page one item at a time. setupPager attaches a PagerSnapHelper and swaps in
 * a SnapLayoutManager that copies the old manager's orientation and forwards accessibility and
 * child-rectangle calls to it; when paging is disabled it also hides the indicator and swallows
 * all touches. The static enabled flag set there gates bindTouchListener, so setupPager must run
 * first, and each new call overrides the flag for every list.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.ui.widget.indicator.PageIndicatorView;

import ui.TouchState;
import widget.TouchBlocker;

import java.lang.reflect.Field;

/**
 * 页面分页滑动辅助类
 */
public class PagerHelper {

    public static boolean enabled;

    public static class SnapLayoutManager extends LinearLayoutManager {

        /**
         * The original manager is kept so accessibility and scroll-into-view requests keep its
         * behaviour.
         */
        public final RecyclerView.LayoutManager wrappedManager;

        public SnapLayoutManager(Context context, LinearLayoutManager layoutManager) {
            // reverseLayout is always false, whatever the old manager used.
            super(context, layoutManager.getOrientation(), false);
            this.wrappedManager = layoutManager;
        }


        @Override
        public void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat info) {
            this.wrappedManager.onInitializeAccessibilityNodeInfo(recycler, state, info);
        }

        @Override
        public boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle args) {
            return this.wrappedManager.performAccessibilityAction(recycler, state, action, args);
        }

        @Override
        public boolean requestChildRectangleOnScreen(
                RecyclerView parent,
                View child,
                Rect rect,
                boolean immediate,
                boolean focusedChildVisible) {
            return this.wrappedManager.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public int calculateTimeForDeceleration(int dx) {
                    // Every snap ends with a fixed deceleration of 800 × 0.6644 = 531.52,
                    // truncated to 531 ms, whatever the distance dx.
                    return (int) (800 * 0.6644);
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

    }

    public static void setupPager(Context context, RecyclerView recyclerView, PageIndicatorView pageIndicatorView, boolean enabled) {
        PagerHelper.enabled = enabled;
        try {
            if (!enabled) {
                if (pageIndicatorView != null) {
                    pageIndicatorView.setVisibility(View.INVISIBLE);
                }
                // The item touch blocker and an onTouch that returns true both consume touches, so
                // the user cannot swipe between pages. The snap helper below is still attached.
                recyclerView.addOnItemTouchListener(new TouchBlocker());
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
            final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The list must already have a LinearLayoutManager; otherwise this cast fails, or
            // getOrientation fails on null.
            LinearLayoutManager oldManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            SnapLayoutManager layoutManager = new SnapLayoutManager(context, oldManager);
            recyclerView.setLayoutManager(layoutManager);
            // setLayoutManager detaches the old manager and clears its RecyclerView reference.
            // Writing it back by reflection lets the delegated accessibility and rectangle calls
            // resolve against this list.
            Field mRecyclerViewField = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            mRecyclerViewField.set(oldManager, recyclerView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    public static void bindTouchListener(RecyclerView recyclerView, final TouchState touchState) {
        if (!enabled) {
            return;
        }
        // Registers only when paging is enabled; this replaces any earlier touch listener on the
        // list.
        recyclerView.setOnTouchListener((v, event) -> PagerHelper.onPagerTouch(touchState, v, event));
    }


    /**
     * 处理 RecyclerView touch 事件增加复位时机
     */
    public static boolean onPagerTouch(final TouchState touchState, final View view, final MotionEvent ev) {
        // On ACTION_DOWN, allowIntercept is reset at the start of each gesture. Returning false
        // leaves the touch for RecyclerView to handle normally.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchState.allowIntercept = false;
                break;
            default:
                break;
        }
        return false;
    }

}
