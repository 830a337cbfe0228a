package com.ms.sdk.video.surface;

import android.view.View;

/**
 * Works out a render view's size from the video size, its rotation and the scale type.
 */
public class VideoMeasurer {
    /** Keeps the aspect ratio and fits inside the view. */
    public static final int SCALE_FIT_CENTER = 0;
    /** Keeps the aspect ratio and fills the view, cropping the rest. */
    public static final int SCALE_CENTER_CROP = 1;
    /** Stretches to the view. */
    public static final int SCALE_FIT_XY = 2;

    private int videoWidth;
    private int videoHeight;
    private int rotation;
    private int scaleType = SCALE_FIT_CENTER;

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setVideoRotation(int degree) {
        this.rotation = degree;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    /** Returns {width, height} for the given measure specs. */
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (rotation == 90 || rotation == 270) {
            int t = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = t;
        }
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0 || scaleType == SCALE_FIT_XY) {
            return new int[]{width, height};
        }
        int specW = View.MeasureSpec.getSize(widthMeasureSpec);
        int specH = View.MeasureSpec.getSize(heightMeasureSpec);
        if (specW <= 0 || specH <= 0) {
            return new int[]{width, height};
        }
        float videoRatio = (float) videoWidth / videoHeight;
        float viewRatio = (float) specW / specH;
        boolean widerVideo = videoRatio > viewRatio;
        if (scaleType == SCALE_CENTER_CROP) {
            widerVideo = !widerVideo;
        }
        if (widerVideo) {
            width = specW;
            height = Math.round(specW / videoRatio);
        } else {
            height = specH;
            width = Math.round(specH * videoRatio);
        }
        return new int[]{width, height};
    }
}
