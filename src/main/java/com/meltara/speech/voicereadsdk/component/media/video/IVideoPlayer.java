package com.meltara.speech.voicereadsdk.component.media.video;

import android.view.View;

import com.meltara.speech.voicereadsdk.media.audio.IAudioListener;

/**
 * A player for an ad's video (or audio).
 */
public interface IVideoPlayer {

    void setMediaUrl(String url);

    void prepare();

    /** Starts once prepared. */
    void play();

    void pause();

    /** Continues after a pause. */
    void restart();

    void stop();

    long getCurrentPosition();

    long getDuration();

    void setAudioListener(IAudioListener listener);

    void removeAudioListener(IAudioListener listener);

    /** The surface the video shows on. */
    View getView();
}
