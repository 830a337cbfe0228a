/*
 * Plays one raw sound effect at a time from an eagerly built singleton. Each call first releases
 * the previous player, so sounds never overlap. The new player is created from the app context and
 * kept in a field. It releases itself when playback completes. Every access to that field is
 * synchronized on the instance.
 */
package cn.callerio.news.utils;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

import cn.callerio.news.MyApp;

/**
 * Plays short sound effects from res/raw, one at a time.
 */
public final class MediaPlayerHelper {

    private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();

    private MediaPlayer player;

    private MediaPlayerHelper() {
    }

    public static MediaPlayerHelper instance() {
        return INSTANCE;
    }

    /** Stops the sound that is playing and plays {@code resId}. */
    public synchronized void playRawResource(@RawRes int resId) {
        release();
        Context context = MyApp.getAppContext();
        if (context == null) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
            // MediaPlayer.create gives null when the resource cannot be prepared; nothing plays
            // then.
            if (mediaPlayer == null) {
                return;
            }
            player = mediaPlayer;
            mediaPlayer.setOnCompletionListener(mp -> {
                synchronized (MediaPlayerHelper.this) {
                    // Releases only when the finishing player is still the current one, so it
                    // never frees a newer sound.
                    if (player == mp) {
                        release();
                    }
                }
            });
            mediaPlayer.start();
        } catch (RuntimeException e) {
            // A runtime failure while creating or starting the player frees it right away.
            release();
        }
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
