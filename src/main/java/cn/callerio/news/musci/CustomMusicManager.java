package cn.callerio.news.musci;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import cn.callerio.news.MyApp;

/**
 * Plays one song or audio URL at a time (article audio, web songs, effect sounds from the server)
 * with {@link MediaPlayer}, and reports its play state to the listener given to {@link #prepare}.
 */
public final class CustomMusicManager {

    /** Play state of the current URL. */
    public interface OnPlayStateListener {
        /** Called when playing starts, pauses, completes, stops or fails. */
        void onPlayStateChanged(String url, boolean playing);
    }

    private static final CustomMusicManager INSTANCE = new CustomMusicManager();

    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean playing;
    private boolean playWhenPrepared;
    private OnPlayStateListener listener;

    private CustomMusicManager() {
    }

    public static CustomMusicManager instance() {
        return INSTANCE;
    }

    /**
     * Loads {@code url} (with the request {@code headers}) and starts it once loaded when
     * {@code autoPlay}; {@code looping} repeats it, {@code volume} is 0..1.
     */
    public synchronized void prepare(String url, Map<String, String> headers, boolean looping,
                                     float volume, boolean autoPlay, OnPlayStateListener listener) {
        releaseMediaPlayer();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = MyApp.getAppContext();
        if (context == null) {
            return;
        }
        this.url = url;
        this.listener = listener;
        this.playWhenPrepared = autoPlay;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            mediaPlayer.setDataSource(context, Uri.parse(url), headers);
            mediaPlayer.setLooping(looping);
            float v = Math.max(0f, Math.min(1f, volume));
            mediaPlayer.setVolume(v, v);
            mediaPlayer.setOnPreparedListener(mp -> {
                synchronized (CustomMusicManager.this) {
                    if (player != mp) {
                        return;
                    }
                    prepared = true;
                    if (playWhenPrepared) {
                        mp.start();
                        setPlaying(true);
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                synchronized (CustomMusicManager.this) {
                    if (player == mp && !mp.isLooping()) {
                        setPlaying(false);
                    }
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                synchronized (CustomMusicManager.this) {
                    if (player == mp) {
                        boolean wasPlaying = playing;
                        releaseMediaPlayer();
                        if (listener != null && !wasPlaying) {
                            listener.onPlayStateChanged(url, false);
                        }
                    }
                }
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releaseMediaPlayer();
            if (listener != null) {
                listener.onPlayStateChanged(url, false);
            }
        }
    }

    public synchronized void pause() {
        playWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        setPlaying(false);
    }

    /**
     * Goes on with {@code url} from where {@link #pause} left it; false, doing nothing, when
     * {@code url} is not the one loaded.
     */
    public synchronized boolean resume(String url) {
        if (player == null || !TextUtils.equals(url, this.url)) {
            return false;
        }
        if (prepared) {
            player.start();
            setPlaying(true);
        } else {
            playWhenPrepared = true;
        }
        return true;
    }

    /** Stops and frees the player. */
    public synchronized void stop() {
        releaseMediaPlayer();
    }

    public synchronized void releaseMediaPlayer() {
        MediaPlayer mediaPlayer = player;
        player = null;
        prepared = false;
        playWhenPrepared = false;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
        }
        setPlaying(false);
        listener = null;
        url = null;
    }

    private void setPlaying(boolean playing) {
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        if (listener != null) {
            listener.onPlayStateChanged(url, playing);
        }
    }
}
