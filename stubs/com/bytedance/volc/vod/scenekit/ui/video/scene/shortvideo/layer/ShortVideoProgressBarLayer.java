// Stand-in for the Volcengine VOD SceneKit: the short-video progress bar layer (draws nothing).
package com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer;

import com.bytedance.volc.vod.scenekit.ui.video.layer.SimpleProgressBarLayer;

public class ShortVideoProgressBarLayer extends SimpleProgressBarLayer {
}
