/*
 * Builds feed-layout options through a nested Builder: load and player listeners, a bottom offset
 * and a teenager-mode flag. bottomOffset starts at the AUTO_FIT_BOTTOM_OFFSET sentinel unless
 * bottomOffset() overrides it.
 */
package com.bytedance.android.dy.sdk.api.feed;

public class FeedLayoutConfig {

    public static class Builder {
        private FeedLayoutLoadListener loadListener;
        private FeedLayoutPlayerListener playerListener;
        /**
         * Starts at -1, the auto-fit sentinel, rather than 0, so an explicit bottomOffset(0) can
         * be told apart from never setting it.
         */
        private int bottomOffset = AUTO_FIT_BOTTOM_OFFSET;
        private boolean isTeenagerModel;

        public Builder loadListener(FeedLayoutLoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public Builder playerListener(FeedLayoutPlayerListener playerListener) {
            this.playerListener = playerListener;
            return this;
        }

        /**
         * No range check is done, so a caller-supplied -1 cannot be told apart from the auto-fit
         * default.
         */
        public Builder bottomOffset(int bottomOffset) {
            this.bottomOffset = bottomOffset;
            return this;
        }

        public Builder isTeenagerModel(boolean isTeenagerModel) {
            this.isTeenagerModel = isTeenagerModel;
            return this;
        }

        public FeedLayoutConfig build() {
            return new FeedLayoutConfig(this);
        }
    }

    public FeedLayoutLoadListener loadListener;
    public FeedLayoutPlayerListener playerListener;
    public int bottomOffset;
    public boolean isTeenagerModel;
    /**
     * A sentinel value. Any other offset is carried through unchanged.
     */
    public static final int AUTO_FIT_BOTTOM_OFFSET = -1;

    private FeedLayoutConfig() {
    }

    /**
     * Copies all four builder fields into this config.
     */
    private FeedLayoutConfig(Builder builder) {
        bottomOffset = builder.bottomOffset;
        loadListener = builder.loadListener;
        playerListener = builder.playerListener;
        isTeenagerModel = builder.isTeenagerModel;
    }

}
