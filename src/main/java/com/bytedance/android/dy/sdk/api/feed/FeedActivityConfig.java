/*
 * Builds the feed-screen options through a nested Builder. Its defaults are showBackButton true,
 * isTeenagerModel false, and null enterAid and liveRoomId. build() copies the four values into
 * public fields, which stay mutable after construction.
 */
package com.bytedance.android.dy.sdk.api.feed;

public class FeedActivityConfig {

    public static class Builder {
        /**
         * 是否显示回退按钮，默认显示
         */
        private boolean showBackButton = true;
        /**
         * 是否是青少年模式
         */
        private boolean isTeenagerModel;
        /**
         * 埋点中所需的aid
         */
        private String enterAid;
        /**
         * 定位到指定直播页面，非必传
         */
        private String liveRoomId;

        public Builder showBackButton(boolean show) {
            showBackButton = show;
            return this;
        }

        public Builder isTeenagerModel(boolean isTeenagerModel) {
            this.isTeenagerModel = isTeenagerModel;
            return this;
        }

        public Builder setEnterAid(String aid) {
            this.enterAid = aid;
            return this;
        }

        public Builder setLiveRoomId(String liveRoomId) {
            this.liveRoomId = liveRoomId;
            return this;
        }

        public FeedActivityConfig build() {
            return new FeedActivityConfig(this);
        }
    }

    /**
     * These fields are public and not final, so they can be changed after build().
     */
    public boolean showBackButton;
    public boolean isTeenagerModel;
    public String enterAid;
    public String liveRoomId;

    /**
     * An instance made this way keeps Java defaults, so showBackButton would be false, unlike the
     * Builder's true.
     */
    private FeedActivityConfig() {
    }

    /**
     * Only Builder.build() reaches this constructor, and it copies all four builder fields.
     */
    private FeedActivityConfig(Builder builder) {
        showBackButton = builder.showBackButton;
        isTeenagerModel = builder.isTeenagerModel;
        enterAid = builder.enterAid;
        liveRoomId = builder.liveRoomId;
    }

}
