// Stand-in for the Volcengine PlayerKit: plays the source of the bound video view on a stand-in player and passes its events to the listeners.
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;

public class PlaybackController {
    private final Dispatcher dispatcher = new Dispatcher();
    private VideoView videoView;
    private Player player;

    public void addPlaybackListener(Dispatcher.EventListener listener) { dispatcher.addEventListener(listener); }

    public void removePlaybackListener(Dispatcher.EventListener listener) { dispatcher.removeEventListener(listener); }

    public VideoView videoView() { return videoView; }

    public Player player() { return player; }

    public void bind(VideoView view) {
        videoView = view;
        if (view != null) view.controller = this;
    }

    /** Starts or resumes the bound view's source; a new source gets a new player. */
    public void startPlayback() {
        MediaSource source = videoView == null ? null : videoView.getDataSource();
        if (source == null) return;
        if (player == null || player.isReleased() || player.getDataSource() != source) {
            if (player != null) player.release();
            player = new Player(source, dispatcher);
        }
        player.start();
    }

    public void pausePlayback() { if (player != null) player.pause(); }

    public void stopPlayback() {
        if (player != null) player.release();
        player = null;
    }
}
