// Stand-in for the Volcengine VOD SceneKit: the loading indicator layer (draws nothing).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import com.bytedance.playerkit.player.playback.VideoLayer;

public class LoadingLayer extends VideoLayer {
}
