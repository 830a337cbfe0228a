// Stand-in for the Volcengine VOD SceneKit: the progress bar layer (draws nothing, so the user never seeks).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import com.bytedance.playerkit.player.playback.VideoLayer;

public class SimpleProgressBarLayer extends VideoLayer {
    private OnUserSeekTouchListener listener;

    public void setOnUserSeekTouchListener(OnUserSeekTouchListener listener) { this.listener = listener; }

    public interface OnUserSeekTouchListener {
        void onUserSeekTouch(boolean seeking);
    }
}
