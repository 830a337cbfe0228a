/*
 * Plays a short acknowledgement tone from a lazily made singleton, created under double-checked
 * locking on a volatile field. The first play creates the ToneGenerator. Each play then schedules
 * its release 600 ms later on the main thread. A new play cancels the pending release, so rapid
 * plays reuse one generator.
 */
package cn.callerio.news.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * The short chime played when a reading reward lands.
 */
public final class AndroidSound {

    private static final int DURATION_MS = 150;
    private static volatile AndroidSound instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ToneGenerator toneGenerator;

    private AndroidSound() {
    }

    public static AndroidSound getInstance() {
        if (instance == null) {
            synchronized (AndroidSound.class) {
                if (instance == null) {
                    instance = new AndroidSound();
                }
            }
        }
        return instance;
    }

    public synchronized void play() {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, DURATION_MS);
            // Only the release task is ever posted to this handler, so clearing every message just
            // cancels an earlier release.
            handler.removeCallbacksAndMessages(null);
            // Frees the generator once the chime is over.
            handler.postDelayed(this::release, DURATION_MS * 4L);
        } catch (RuntimeException e) {
            // No audio device: the reward goes on silently.
            release();
        }
    }

    /**
     * Uses the same lock as play, so a release run from the main thread cannot free the generator
     * while a tone is starting.
     */
    private synchronized void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
