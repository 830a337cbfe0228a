// Stand-in for the Volcengine VOD SceneKit: the short-video preload strategy (nothing is preloaded).
package com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo;

import com.bytedance.volc.vod.scenekit.data.model.VideoItem;
import java.util.List;

public final class ShortVideoStrategy {
    private ShortVideoStrategy() {}

    public static void setEnabled(boolean enabled) {}

    public static void setItems(List<VideoItem> items) {}

    public static void appendItems(List<VideoItem> items) {}
}
