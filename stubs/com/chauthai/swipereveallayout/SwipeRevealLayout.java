// Stand-in for SwipeRevealLayout: a FrameLayout whose content slides sideways with a horizontal drag and opens once dragged past half its width.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Moves itself with the drag and springs back on release, reporting opened past half its width
 * (250 of 400 px gives 0.625); the library instead slides its main child and stays open.
 */
public class SwipeRevealLayout extends FrameLayout {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private SwipeListener listener;
    private float downX;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = Math.max(getWidth(), 1);
        float offset = Math.min(1f, Math.abs(event.getX() - downX) / width);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getX() - downX);
                if (listener != null) {
                    listener.onSlide(this, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0);
                if (listener != null) {
                    if (offset > 0.5f) {
                        listener.onOpened(this);
                    } else {
                        listener.onClosed(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
