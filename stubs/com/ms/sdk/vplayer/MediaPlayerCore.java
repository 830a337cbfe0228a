// Stand-in for the Meishu video player core: decodes nothing but keeps its state (source, surface, prepare/start/pause/stop/release, position, duration).
package com.ms.sdk.vplayer;

import android.os.SystemClock;
import android.view.Surface;

public class MediaPlayerCore {
    /**
     * Every source counts as ten seconds and nothing is drawn on the surface, unlike a real
     * player, which decodes the media.
     */
    private static final long DURATION_MS = 10_000L;
    private String dataSource;
    private Surface surface;
    private boolean prepared;
    private boolean playing;
    private long position;
    private long startedAt;

    public void setSurface(Surface surface) { this.surface = surface; }
    public void setDataSource(String dataSource) { this.dataSource = dataSource; }
    public void prepare() { prepared = dataSource != null; }

    public void start() {
        if (!prepared || playing) return;
        if (position >= DURATION_MS) position = 0;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
        position = 0;
    }

    public void release() {
        stop();
        surface = null;
        dataSource = null;
    }

    public boolean isPlaying() { return playing && getCurrentPosition() < DURATION_MS; }
    public long getDuration() { return prepared ? DURATION_MS : 0; }

    public long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(DURATION_MS, position + SystemClock.elapsedRealtime() - startedAt);
    }
}
