// Stand-in for the Volcengine VOD SceneKit: the short-video cover shadow layer (draws nothing).
package com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer;

import com.bytedance.playerkit.player.playback.VideoLayer;

public class ShortVideoCoverShadowLayer extends VideoLayer {
}
