/*
 * Forwards keyboard calls to utilcode's KeyboardUtils and adapts this interface to the library's
 * listener type, so callers never import the library.
 */
package cn.callerio.news.basic.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Soft keyboard control and height tracking (through utilcode's KeyboardUtils).
 */
public final class YouthKeyboardUtils {

    private YouthKeyboardUtils() {
    }

    /** Told the keyboard height in pixels each time it changes; 0 means hidden. */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void showSoftInput() {
        KeyboardUtils.showSoftInput();
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        // The method reference wraps the listener in a new library listener, so removal goes
        // through the window below rather than through this listener.
        KeyboardUtils.registerSoftInputChangedListener(activity, listener::onSoftInputChanged);
    }

    /**
     * Pairs with the register call above; pass the same activity's getWindow() to stop its height
     * callbacks.
     */
    public static void unregisterSoftInputChangedListener(Window window) {
        KeyboardUtils.unregisterSoftInputChangedListener(window);
    }
}
