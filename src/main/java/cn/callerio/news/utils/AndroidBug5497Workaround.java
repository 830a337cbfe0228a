/*
 * Keeps a full-screen activity's content above the keyboard by resizing it to the visible part of
 * the window. assistActivity takes the first child of the content frame, tags it so a second call
 * does nothing, and builds an instance that only the global layout listener keeps alive. On each
 * layout pass the listener reads the bottom of the visible display frame and acts only when it has
 * changed. If more than a quarter of the root view's height is hidden, the child's height is set
 * to that bottom; otherwise it goes back to MATCH_PARENT. After either change the code requests a
 * new layout.
 */
package cn.callerio.news.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.callerio.news.R;

/**
 * In a full-screen window the content does not shrink when the keyboard shows (Android issue
 * 5497); this resizes the content to the visible frame, so inputs stay above the keyboard.
 */
public final class AndroidBug5497Workaround {

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View child = content.getChildAt(0);
        if (child.getTag(R.id.android_bug_5497_workaround) != null) {
            // already assisted
            return;
        }
        child.setTag(R.id.android_bug_5497_workaround, Boolean.TRUE);
        new AndroidBug5497Workaround(child);
    }

    private AndroidBug5497Workaround(View childOfContent) {
        this.childOfContent = childOfContent;
        // The cast relies on the child sitting in the content FrameLayout.
        this.frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        ViewTreeObserver.OnGlobalLayoutListener listener = this::possiblyResizeChildOfContent;
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The stored value starts at 0, so the first pass that sees a non-zero bottom always
        // resizes.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // Example: root height 2000 and visible bottom 1200 give a difference of 800, which is
        // above 500, so the height becomes 1200 (the same as the visible bottom).
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // the keyboard is probably up
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
        // This is stored after the resize, so the layout pass that requestLayout causes sees the
        // same bottom and stops at the check above.
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
