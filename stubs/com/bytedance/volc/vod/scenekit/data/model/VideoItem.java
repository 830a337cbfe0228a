// Stand-in for the Volcengine VOD SceneKit: a video to play, identified by its URL.
package com.bytedance.volc.vod.scenekit.data.model;

import com.bytedance.playerkit.player.source.MediaSource;

public class VideoItem {
    private final String url;

    private VideoItem(String url) { this.url = url; }

    public static VideoItem createUrlItem(String url, String cover) { return new VideoItem(url); }

    /** The media source of the item; its media id is the item's vid. */
    public static MediaSource toMediaSource(VideoItem item, boolean syncProgress) { return new MediaSource(item.getVid()); }

    public String getVid() { return url; }
}
