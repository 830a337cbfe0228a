/*
 * Adds at most one state view as the last child, full size and opaque, over whatever children the
 * layout gave it; removing that view reveals the content again. Progress appears at once, while
 * content, no-network and error go through delay, which keeps a single pending runnable so only
 * the most recent request runs. Showing progress or detaching from the window cancels that pending
 * request.
 */
package cn.callerio.news.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A container that shows its content (the children from the layout) or, over it, a progress, a
 * no-network (tap to retry) or an error state. The delayShow calls switch after a short delay so
 * quick loads do not flicker.
 */
public class FrameView extends FrameLayout {
    private static final long DELAY_MS = 200L;

    /** Told when the reader taps the no-network state. */
    public interface NoNetListener {
        void onRetry();
    }

    private View stateView;
    private NoNetListener noNetListener;
    private Runnable pending;

    public FrameView(Context context) {
        this(context, null);
    }

    public FrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoNetListener(NoNetListener listener) {
        noNetListener = listener;
    }

    /** Shows the progress state now. */
    public void setProgressShown() {
        // Cancelling first stops an earlier delayed call from replacing the progress 200 ms later.
        cancelPending();
        ProgressBar progressBar = new ProgressBar(getContext());
        FrameLayout box = new FrameLayout(getContext());
        box.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showState(box);
    }

    public void delayShowContainer() {
        delay(this::showContainer);
    }

    public void delayShowNoNet() {
        delay(() -> {
            TextView view = label("网络不给力，点击重试");
            // The listener is read at tap time, so setting it after the state appears still works;
            // with none set, the tap does nothing.
            view.setOnClickListener(v -> {
                if (noNetListener != null) {
                    noNetListener.onRetry();
                }
            });
            showState(view);
        });
    }

    public void delayShowError() {
        delay(() -> showState(label("内容加载失败")));
    }

    private void showContainer() {
        removeState();
    }

    private void showState(View view) {
        // Only one state view exists at a time: the previous one is removed before the new one is
        // added.
        removeState();
        // the state covers the content (opaque, taking the touches)
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        stateView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void removeState() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }

    private void delay(Runnable action) {
        cancelPending();
        // pending is cleared before the action runs, so a later cancelPending does not try to
        // remove a runnable that has already run.
        pending = () -> {
            pending = null;
            action.run();
        };
        postDelayed(pending, DELAY_MS);
    }

    private void cancelPending() {
        if (pending != null) {
            removeCallbacks(pending);
            pending = null;
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a queued switch so it does not add or remove views after the container has left
        // the window.
        cancelPending();
        super.onDetachedFromWindow();
    }
}
