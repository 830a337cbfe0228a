/*
 * Holds the string keys for the bottom offset and back-button feed settings.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen;

public interface FeedConfig {
    public static final String KEY_BOTTOM_OFFSET = "BOTTOM_OFFSET";
    public static final String KEY_SHOW_BACK_BUTTON = "SHOW_BACK_BUTTON";
}
