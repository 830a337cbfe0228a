/*
 * Switches a frame layout between its own children and one generated state view for loading,
 * empty, error or no network. Each show call removes the previous state view, hides every other
 * child while remembering its earlier visibility, then adds the new view at full size and records
 * the status; showContent removes the state view and restores those visibilities. Click listeners
 * are read when a state is shown, so setting one later does not change a state already on screen.
 */
package cn.callerio.news.basic.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A container that shows either its content (the children from the layout) or one of the loading,
 * empty, error and no-network states drawn over it. Tapping the error or no-network state calls
 * its click listener (the default one unless a specific one is set).
 */
public class MultipleStatusView extends FrameLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    /**
     * Starts as content; the status getters read only this field, which each show path sets as its
     * last step.
     */
    private int viewStatus = STATUS_CONTENT;
    /**
     * The single state view currently added by showState, or null while content is shown.
     */
    private View stateView;
    private OnClickListener defaultClickListener;
    private OnClickListener noNetworkClickListener;
    private OnClickListener errorClickListener;
    /**
     * Visibility each content child had before the first hide, kept across several state switches
     * and cleared once content is shown again.
     */
    private final Map<View, Integer> savedVisibility = new HashMap<>();

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isContentStatus() {
        return viewStatus == STATUS_CONTENT;
    }

    public boolean isLoadingStatus() {
        return viewStatus == STATUS_LOADING;
    }

    public boolean isErrorStatus() {
        return viewStatus == STATUS_ERROR;
    }

    /** Called when the error, empty or no-network state is tapped. */
    public void setOnDefaultClickListener(OnClickListener listener) {
        defaultClickListener = listener;
    }

    /** Called when the no-network state is tapped (instead of the default listener). */
    public void setOnNoNetworkClickListener(OnClickListener listener) {
        noNetworkClickListener = listener;
    }

    /** Called when the error state is tapped (instead of the default listener). */
    public void setOnErrorClickListener(OnClickListener listener) {
        errorClickListener = listener;
    }

    public void showContent() {
        removeStateView();
        setContentVisibility(VISIBLE);
        viewStatus = STATUS_CONTENT;
    }

    public void showLoading() {
        LinearLayout box = stateBox();
        // A fresh box and views are built on each call, so a repeated showLoading replaces the
        // previous spinner instead of reusing it.
        box.addView(new ProgressBar(getContext()));
        box.addView(label("加载中..."));
        showState(box, STATUS_LOADING, null);
    }

    public void showEmpty() {
        LinearLayout box = stateBox();
        box.addView(label("暂无内容"));
        showState(box, STATUS_EMPTY, defaultClickListener);
    }

    /** Shows the given view as the empty state. */
    public void showEmpty(View emptyView) {
        // The caller's view is used as is: it is added only if it has no parent, and a listener it
        // already had stays when the default listener is null.
        showState(emptyView, STATUS_EMPTY, defaultClickListener);
    }

    public void showEmptyWithImage(int imageRes) {
        LinearLayout box = stateBox();
        ImageView image = new ImageView(getContext());
        image.setImageResource(imageRes);
        box.addView(image);
        box.addView(label("暂无内容"));
        showState(box, STATUS_EMPTY, defaultClickListener);
    }

    public void showError() {
        LinearLayout box = stateBox();
        box.addView(label("加载失败，点击重试"));
        // The error-specific listener wins when set; otherwise the default one is used, which may
        // itself be null.
        showState(box, STATUS_ERROR, errorClickListener != null ? errorClickListener : defaultClickListener);
    }

    public void showNoNetwork() {
        LinearLayout box = stateBox();
        box.addView(label("网络连接失败，点击重试"));
        showState(box, STATUS_NO_NETWORK, noNetworkClickListener != null ? noNetworkClickListener : defaultClickListener);
    }

    private void showState(View view, int status, OnClickListener clickListener) {
        removeStateView();
        // Hiding runs before stateView points at the new view, so the check in
        // setContentVisibility compares against null and hides all current children.
        setContentVisibility(GONE);
        stateView = view;
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        // A view that already has a parent is not added here; one already inside this layout stays
        // where it is and is only made visible.
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(VISIBLE);
        viewStatus = status;
    }

    private void removeStateView() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                if (visibility == VISIBLE) {
                    Integer saved = savedVisibility.get(child);
                    child.setVisibility(saved != null ? saved : VISIBLE);
                } else {
                    // Only the first hide records a value: a child that was INVISIBLE still has
                    // INVISIBLE saved after loading then error, not the GONE set by loading, so
                    // showContent restores INVISIBLE.
                    if (!savedVisibility.containsKey(child)) {
                        savedVisibility.put(child, child.getVisibility());
                    }
                    child.setVisibility(visibility);
                }
            }
        }
        if (visibility == VISIBLE) {
            // Cleared after restoring so the next hide records the children's current values.
            savedVisibility.clear();
        }
    }

    private LinearLayout stateBox() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        return box;
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // A 12dp top gap converted to pixels and truncated, e.g. 36 px at density 3.0, separating
        // the label from the spinner or image above.
        view.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        return view;
    }
}
