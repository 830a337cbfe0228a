/*
 * Holds the options for openFeedActivity as public mutable fields with inline defaults. The caller
 * sets the fields directly before passing the object in.
 */
package com.bytedance.android.dy.sdk.api.feed;

import org.json.JSONObject;

/**
 * Each instance gets its own extraEventParams JSONObject, so adding keys to one config does not
 * affect another.
 */
public class EEFeedsHomePageConfig {

    /**
     * 是否全屏显示,默认true
     */
    public boolean fullScreen = true;
    /**
     * 非全屏时Feed播放器的bottomMargin。当前Feed页播放View大小为"屏幕大小 - bottomMarginPxIfNotFullScreen"。
     */
    public int bottomMarginPxIfNotFullScreen = 0;
    /**
     * 来源
     */
    public String enterFrom = null;
    /**
     * 来源aid
     */
    public String enterAid = null;
    /**
     * 是否显示返回按钮
     */
    public boolean showBackButton = true;
    /**
     * 是否忽略检查当前是否允许开始/继续播放
     */
    public boolean ignorePageStatusControl = false;
    /**
     * 直播间id
     */
    public String liveRoomId = null;
    /**
     * 埋点上报参数
     */
    public JSONObject extraEventParams = new JSONObject();
    /**
     * true: 隐藏长按页下的长按手势选tab的UI引导，默认false。
     */
    public boolean hideLongPressTab = false;
    /**
     * 是否是青少年模式
     */
    public boolean isTeenagerModel = false;
}
