// Stand-in for the Volcengine PlayerKit: keeps the layers of a video view.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class VideoLayerHost {
    private final List<VideoLayer> layers = new ArrayList<>();
    private VideoView videoView;

    public VideoLayerHost(Context context) {}

    public void addLayer(VideoLayer layer) { layers.add(layer); }

    public void attachToVideoView(VideoView videoView) { this.videoView = videoView; }
}
