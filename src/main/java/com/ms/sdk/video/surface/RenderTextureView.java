/*
 * Shows video on a TextureView and hands its Surface to a MediaPlayerCore, while a VideoMeasurer
 * works out the measured size from the video size, rotation and scale type. The first
 * SurfaceTexture that becomes available is kept and wrapped in a Surface, which goes to the player
 * if one is set. On later availability, the kept texture is put back into the view. When the
 * player is set after the surface exists, attachSurface() connects them, and release() frees both.
 */
package com.ms.sdk.video.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ms.sdk.vplayer.MediaPlayerCore;

public class RenderTextureView extends TextureView implements RenderView {
    private static final String TAG = "meishusdk";

    private MediaPlayerCore mediaPlayer;
    private VideoMeasurer measurer;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    private SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
            Log.e(TAG, "onSurfaceTextureAvailable: mSurfaceTexture=" + surfaceTexture + ",mMediaPlayer=" + mediaPlayer);
            if (surfaceTexture != null) {
                // reuse the texture kept from before so the current frame survives re-attachment
                setSurfaceTexture(surfaceTexture);
            }else {
                Log.e(TAG, "new surfaceTexture=" + st);
                surfaceTexture = st;
                surface = new Surface(st);
                if(mediaPlayer != null) mediaPlayer.setSurface(surface);
            }
        }

        // Returning false tells TextureView not to release the SurfaceTexture itself. The texture
        // can then be reused on re-attachment and is freed only in release().
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }
    };

    public RenderTextureView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        measurer = new VideoMeasurer();
        setSurfaceTextureListener(surfaceTextureListener);
    }

    @Override
    public void setMediaPlayer(MediaPlayerCore mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void setVideoSize(int videoWidth,int videoHeight) {
        // Zero or negative dimensions are ignored, which leaves the previous measurement in place.
        if (videoWidth > 0 && videoHeight > 0){
            this.measurer.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        this.measurer.setVideoRotation(degree);
        // The view itself is rotated too, with the int degree passing through the overridden
        // setRotation below.
        setRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        this.measurer.setScaleType(scaleType);
        requestLayout();
    }

    @Override
    public void release(){
        if(surface != null) surface.release();
        if(surfaceTexture != null){
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void attachSurface(){
        if (mediaPlayer != null && surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer returns [width, height], computed from the specs and the stored video size,
        // rotation and scale type.
        int[] size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0],size[1]);
    }

    @Override
    public void setRotation(float rotation) {
        // An unchanged angle is skipped to avoid a needless layout pass, and a real change
        // requests layout so the new angle gets measured.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }
}
