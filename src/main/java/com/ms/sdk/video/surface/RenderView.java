package com.ms.sdk.video.surface;

import android.view.View;

import com.ms.sdk.vplayer.MediaPlayerCore;

/**
 * A view a player renders into (TextureView or SurfaceView based).
 */
public interface RenderView {
    void setMediaPlayer(MediaPlayerCore mediaPlayer);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    void setScaleType(int scaleType);

    void release();

    void attachSurface();

    View getView();
}
