// Stand-in for the Volcengine PlayerKit: a plain FrameLayout that holds the bound media source and the controller playing it.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.bytedance.playerkit.player.source.MediaSource;

public class VideoView extends FrameLayout {
    private MediaSource dataSource;
    PlaybackController controller;

    public VideoView(Context context) { this(context, null); }

    public VideoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public MediaSource getDataSource() { return dataSource; }

    public void bindDataSource(MediaSource source) { dataSource = source; }

    /** Stops the playback of this view's controller, if it is playing this view. */
    public void stopPlayback() {
        if (controller != null && controller.videoView() == this) controller.stopPlayback();
    }

    public void setDisplayMode(int mode) {}
    public void selectDisplayView(int viewType) {}
    public void setPlayScene(int scene) {}
}
