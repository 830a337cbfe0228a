/*
 * Renders video through a SurfaceView that registers itself for its holder's callbacks. It gives
 * the surface to the player when the surface is created and clears it with null when the surface
 * is destroyed, so a player set later must be attached through attachSurface. Size, rotation and
 * scale type are passed on to a VideoMeasurer, which onMeasure asks for the final size.
 */
package com.ms.sdk.video.surface;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ms.sdk.vplayer.MediaPlayerCore;

/**
 * SurfaceView based render view: hands its surface to the player once it exists.
 */
public class RenderSurfaceView extends SurfaceView implements RenderView, SurfaceHolder.Callback {
    private final VideoMeasurer measurer = new VideoMeasurer();
    private MediaPlayerCore mediaPlayer;

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void setMediaPlayer(MediaPlayerCore mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A non-positive width or height is ignored. Otherwise the surface buffer is fixed at the
        // video's own pixel size, and the new size is laid out again.
        if (videoWidth > 0 && videoHeight > 0) {
            measurer.setVideoSize(videoWidth, videoHeight);
            getHolder().setFixedSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        measurer.setVideoRotation(degree);
        // The view itself is rotated, and the measurer swaps the width and height specs for 90 and
        // 270 degrees.
        setRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        measurer.setScaleType(scaleType);
        requestLayout();
    }

    @Override
    public void release() {
        // After this no surface events reach the player.
        getHolder().removeCallback(this);
    }

    @Override
    public void attachSurface() {
        // The surface is only handed over while it exists and is valid, so an early call does
        // nothing.
        if (mediaPlayer != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            mediaPlayer.setSurface(getHolder().getSurface());
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
    }
}
