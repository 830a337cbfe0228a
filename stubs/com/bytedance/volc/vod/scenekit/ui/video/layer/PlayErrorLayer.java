// Stand-in for the Volcengine VOD SceneKit: the error overlay layer (draws nothing).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import com.bytedance.playerkit.player.playback.VideoLayer;

public class PlayErrorLayer extends VideoLayer {
}
