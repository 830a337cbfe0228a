// Stand-in for the Volcengine VOD SceneKit: the pause icon layer (draws nothing).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import com.bytedance.playerkit.player.playback.VideoLayer;

public class PauseLayer extends VideoLayer {
}
