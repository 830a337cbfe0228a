// Stand-in for the Volcengine PlayerKit: a player that decodes nothing but keeps its state on a 10 s timeline and reports preparing (2003), playing (2004), paused (2005), progress (3012) and completed (2008).
package com.bytedance.playerkit.player;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.playerkit.player.event.InfoProgressUpdate;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

public class Player {
    private static final long DURATION_MS = 10_000L;
    private static final long TICK_MS = 500L;
    private enum State { IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, RELEASED }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MediaSource source;
    private final Dispatcher dispatcher;
    private State state = State.IDLE;
    private long position;
    private boolean looping = true;
    private final Runnable tick = this::tick;

    public Player(MediaSource source, Dispatcher dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }

    public MediaSource getDataSource() { return source; }
    /**
     * Fixed at 10 s here whatever the source, where a real player reports the length of the loaded
     * media.
     */
    public long getDuration() { return DURATION_MS; }
    public long getCurrentPosition() { return position; }
    public boolean isLooping() { return looping; }
    public void setLooping(boolean looping) { this.looping = looping; }
    public boolean isPreparing() { return state == State.PREPARING; }
    public boolean isPrepared() { return state == State.PREPARED || state == State.PAUSED; }
    public boolean isPlaying() { return state == State.PLAYING; }
    public boolean isReleased() { return state == State.RELEASED; }

    /** Starts (preparing first when idle) or resumes playback. */
    public void start() {
        if (state == State.RELEASED || state == State.PLAYING || state == State.PREPARING) return;
        if (state == State.IDLE) {
            state = State.PREPARING;
            dispatcher.dispatchEvent(new Event(2003));
            // Preparing reads nothing from the source and ends on the next main looper turn, where
            // a real player is prepared only once its media has loaded.
            main.post(() -> { if (state == State.PREPARING) { state = State.PREPARED; play(); } });
            return;
        }
        if (state == State.COMPLETED) position = 0;
        play();
    }

    public void pause() {
        if (state != State.PLAYING && state != State.PREPARING) return;
        state = State.PAUSED;
        main.removeCallbacks(tick);
        dispatcher.dispatchEvent(new Event(2005));
    }

    public void release() {
        state = State.RELEASED;
        main.removeCallbacks(tick);
    }

    private void play() {
        state = State.PLAYING;
        dispatcher.dispatchEvent(new Event(2004));
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        if (state != State.PLAYING) return;
        position = Math.min(DURATION_MS, position + TICK_MS);
        dispatcher.dispatchEvent(new InfoProgressUpdate(position, DURATION_MS));
        if (position < DURATION_MS) { main.postDelayed(tick, TICK_MS); return; }
        state = State.COMPLETED;
        dispatcher.dispatchEvent(new Event(2008));
        if (looping && state == State.COMPLETED) { position = 0; play(); }
    }
}
