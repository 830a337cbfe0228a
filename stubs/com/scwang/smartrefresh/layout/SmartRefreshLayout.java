// Stand-in for SmartRefreshLayout: a FrameLayout that refreshes on pull-down at the top and asks for more on pull-up at the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * Finger travel is halved before it moves the content.
     */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    /**
     * A pull of 60 dp starts a refresh or load-more. At density 3 that is 180 px of content
     * offset, so the finger must move 360 px past the point where the drag was taken over.
     */
    private final float triggerDistance;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableHeaderTranslationContent = true;
    private float downY;
    private float dragOffset;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh() {
        state = RefreshState.None;
        moveContent(0f, true);
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, final float dragRate, final boolean animationOnly) {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) {
                    setStateRefreshing(!animationOnly);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else {
            start.run();
        }
        return true;
    }

    protected void setStateRefreshing(boolean notify) {
        state = RefreshState.Refreshing;
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    dragDirection = 1;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    dragDirection = -1;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) * DRAG_RATE;
                dragOffset = dragDirection > 0 ? Math.max(0f, dy) : Math.min(0f, dy);
                moveContent(dragOffset, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                boolean far = Math.abs(dragOffset) >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                dragOffset = 0f;
                moveContent(0f, true);
                if (released && far) {
                    if (direction > 0) {
                        setStateRefreshing(true);
                    } else if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown() {
        return enableRefresh && state == RefreshState.None && refreshListener != null
                && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        return enableAutoLoadMore && state == RefreshState.None && loadMoreListener != null
                && !contentCanScroll(1);
    }

    private boolean contentCanScroll(int direction) {
        return canScroll(this, direction);
    }

    /** Whether a shown view under the group (the content, or the list it holds) can still scroll that way. */
    private static boolean canScroll(ViewGroup group, int direction) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search descends into every visible child, so a list nested anywhere under the
            // content blocks the pull while it can still scroll that way.
            if (child.getVisibility() == VISIBLE && (child.canScrollVertically(direction)
                    || child instanceof ViewGroup && canScroll((ViewGroup) child, direction))) {
                return true;
            }
        }
        return false;
    }

    private void moveContent(float offset, boolean animate) {
        // With header translation off, downward pulls leave the content in place while upward
        // pulls still move it.
        if (!enableHeaderTranslationContent && offset > 0f) {
            offset = 0f;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (animate) {
                child.animate().translationY(offset).setDuration(200).start();
            } else {
                child.setTranslationY(offset);
            }
        }
    }
}
