package com.meltara.speech.voicereadsdk.media.audio;

/**
 * Playback events of a player.
 */
public interface IAudioListener {

    void playReady();

    /** The media played to its end; loopNo counts the plays so far. */
    void playEnd(int loopNo);
}
