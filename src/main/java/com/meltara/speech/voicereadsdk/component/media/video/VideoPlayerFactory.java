/*
 * Wraps one platform MediaPlayer per create call behind IVideoPlayer, drawing on the TextureView
 * that the caller gets from getView and adds to its layout. The expected order is setMediaUrl,
 * then play (or prepare). If play comes before preparation it only records the wish and starts
 * async preparation, and the prepared callback starts playback if play is still wanted. stop
 * releases the player for good; the released flag guards later calls, and a failed setMediaUrl
 * sets it too. Listener events come from the player's prepared and completion callbacks.
 */
package com.meltara.speech.voicereadsdk.component.media.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.meltara.speech.voicereadsdk.media.audio.IAudioListener;

/**
 * Makes the SDK's player: the platform MediaPlayer drawing on a TextureView.
 */
public final class VideoPlayerFactory {

    private VideoPlayerFactory() {
    }

    public static IVideoPlayer create(Context context) {
        return new MediaVideoPlayer(context);
    }

    private static class MediaVideoPlayer implements IVideoPlayer, TextureView.SurfaceTextureListener {
        private final MediaPlayer player = new MediaPlayer();
        private final TextureView textureView;
        private IAudioListener listener;
        private boolean prepared;
        /**
         * Set by play and cleared by pause, so a preparation that finishes after a pause does not
         * start playback.
         */
        private boolean playWhenReady;
        private boolean released;
        /**
         * Counts completions and is passed to playEnd, so the second time the media ends the
         * listener hears playEnd(2).
         */
        private int loops;

        MediaVideoPlayer(Context context) {
            textureView = new TextureView(context);
            // Until the first frame the page's own background shows through.
            textureView.setOpaque(false);
            textureView.setSurfaceTextureListener(this);
            player.setOnPreparedListener(mp -> {
                // prepared is set before playReady, so a listener that reads position or duration
                // inside playReady gets the player's values rather than 0.
                prepared = true;
                if (listener != null) {
                    listener.playReady();
                }
                if (playWhenReady) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> {
                loops++;
                if (listener != null) {
                    listener.playEnd(loops);
                }
            });
        }

        @Override
        public void setMediaUrl(String url) {
            try {
                player.setDataSource(url);
            } catch (Exception e) {
                // A source that cannot be set leaves the player unusable. Marking it released
                // turns prepare, play and the getters into no-ops or 0 instead of calls on a
                // released MediaPlayer.
                released = true;
                player.release();
            }
        }

        @Override
        public void prepare() {
            if (!released) {
                try {
                    // prepareAsync throws IllegalStateException when the player's state forbids
                    // it, for example a second play before preparation has finished. Swallowing it
                    // lets the first preparation carry on.
                    player.prepareAsync();
                } catch (IllegalStateException ignored) {
                }
            }
        }

        @Override
        public void play() {
            playWhenReady = true;
            if (prepared && !released) {
                player.start();
            } else {
                prepare();
            }
        }

        @Override
        public void pause() {
            playWhenReady = false;
            if (prepared && !released && player.isPlaying()) {
                player.pause();
            }
        }

        @Override
        public void restart() {
            // Same as play: with playWhenReady set it resumes a prepared player, or prepares one
            // that is not ready yet.
            play();
        }

        @Override
        public void stop() {
            if (!released) {
                // The flag is set before release, so a second stop does nothing instead of
                // releasing twice.
                released = true;
                player.release();
            }
        }

        @Override
        public long getCurrentPosition() {
            return prepared && !released ? player.getCurrentPosition() : 0;
        }

        @Override
        public long getDuration() {
            return prepared && !released ? player.getDuration() : 0;
        }

        @Override
        public void setAudioListener(IAudioListener listener) {
            this.listener = listener;
        }

        @Override
        public void removeAudioListener(IAudioListener listener) {
            if (this.listener == listener) {
                this.listener = null;
            }
        }

        @Override
        public View getView() {
            return textureView;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (!released) {
                player.setSurface(new Surface(surface));
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }
}
