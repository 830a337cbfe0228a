/*
 * Scrolls this whole layout by mCurY, kept between 0 and maxY, so the first child slides out of
 * view while the other children fill the screen below it. onMeasure makes the layout taller than
 * its parent by maxY, and dispatchTouchEvent decides on each vertical move whether to move the
 * header or let the children scroll, cancelling or restarting the children's gesture as control
 * passes between them. A fast lift hands off to an OverScroller fling driven by computeScroll;
 * every change of mCurY goes through scrollTo, which reports it to the listener.
 */
package cn.callerio.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical page of a header (the first child, e.g. the article's web view) over a scrollable
 * part (e.g. a list): scrolling first moves the header away, up to maxY (the header height less
 * the top offset), then the scrollable container scrolls; scrolling back down the container
 * returns to its top before the header comes back.
 */
public class HeaderViewPager extends LinearLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Gives the view that scrolls once the header is gone. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    /** dy: the change of the header scroll, maxY: its limit, scrollState: one of SCROLL_STATE_*. */
    public interface OnScrollListener {
        void onScroll(int dy, int maxY, int scrollState);
    }

    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFlingVelocity;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private ScrollableContainer container;
    private OnScrollListener onScrollListener;
    private int topOffset;
    private int maxY;
    private int mCurY;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downX;
    private float downY;
    private float lastY;
    private boolean verticalDrag;
    private boolean movingHeader;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /** The part of the header that stays in view. */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    public int getmCurY() {
        return mCurY;
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        int headHeight = 0;
        if (header != null && header.getVisibility() != GONE) {
            // The header is measured with an unspecified height, so it reports its full natural
            // height rather than what is left of the screen.
            measureChildWithMargins(header, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            headHeight = header.getMeasuredHeight();
        }
        maxY = Math.max(0, headHeight - topOffset);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The parent's height plus maxY keeps the other children filling the visible area once the
        // header is scrolled away; e.g. a 1920 height, a 600 header and a 100 offset give maxY 500
        // and a measured height of 2420.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        // A header that shrank, or a larger offset, can leave the scroll past the new limit;
        // scrollTo clamps it back.
        if (mCurY > maxY) {
            scrollTo(0, maxY);
        }
    }

    private boolean containerAtTop() {
        View view = container != null ? container.getScrollableView() : null;
        // With no container or no scrollable view, the content counts as being at its top, so
        // downward drags go to the header while it is partly hidden.
        return view == null || !view.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                verticalDrag = false;
                movingHeader = false;
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE: {
                // A gesture counts as vertical once it has moved past the touch slop and more
                // vertically than horizontally; it then stays vertical until the next down.
                if (!verticalDrag && Math.abs(y - downY) > touchSlop && Math.abs(y - downY) > Math.abs(x - downX)) {
                    verticalDrag = true;
                }
                // dy is positive when the finger moves up, which pushes the header further away.
                int dy = (int) (lastY - y);
                lastY = y;
                if (verticalDrag) {
                    // Upward moves go to the header until it reaches maxY; downward moves go to it
                    // only while it is partly hidden and the scrollable view cannot scroll further
                    // up.
                    boolean moveHeader = (dy > 0 && mCurY < maxY) || (dy < 0 && mCurY > 0 && containerAtTop());
                    if (moveHeader) {
                        if (!movingHeader) {
                            movingHeader = true;
                            // the children lose this gesture while the header moves
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        scrollState = SCROLL_STATE_DRAGGING;
                        scrollBy(0, dy);
                        // Returning here keeps the move from reaching the children.
                        return true;
                    } else if (movingHeader) {
                        // the header is done: the children take the gesture from here
                        movingHeader = false;
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasMoving = movingHeader;
                movingHeader = false;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Negated so an upward fling gives a positive velocity, the same direction in
                // which mCurY grows.
                int velocityY = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (wasMoving) {
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        scrollState = SCROLL_STATE_SETTLING;
                        // The fling starts from the current offset and stays between 0 and maxY.
                        scroller.fling(0, mCurY, 0, velocityY, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    } else {
                        scrollState = SCROLL_STATE_IDLE;
                        // With no fling, a zero-delta report tells the listener that the drag
                        // ended in the idle state.
                        notifyScroll(0);
                    }
                    // The lift is not passed on, since the children's gesture was already
                    // cancelled.
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the scroller's position and asks for another frame until the
            // fling finishes, then reports idle.
            scrollTo(0, scroller.getCurrY());
            if (scroller.isFinished()) {
                scrollState = SCROLL_STATE_IDLE;
                notifyScroll(0);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Relative scrolls go through scrollTo, so they share its clamping and its listener
        // report.
        scrollTo(0, mCurY + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamped to 0..maxY; e.g. maxY 500, mCurY 480 and a y of 530 land at 500 and report a
        // change of 20.
        int target = Math.max(0, Math.min(y, maxY));
        int old = mCurY;
        mCurY = target;
        super.scrollTo(0, target);
        if (target != old) {
            notifyScroll(target - old);
        }
    }

    private void notifyScroll(int dy) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(dy, maxY, scrollState);
        }
    }

    /** Stops any fling and drops the listeners (the page is going away). */
    public void recycleResource() {
        scroller.abortAnimation();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        container = null;
        onScrollListener = null;
    }
}
