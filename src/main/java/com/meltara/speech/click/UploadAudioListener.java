/*
 * Audio playback listener for the upload-picture screen: it ignores playReady and calls the
 * activity's onAudioPlayEnd when playback ends, whatever the loop number.
 */
package com.meltara.speech.click;

import com.meltara.speech.voicereadsdk.media.audio.IAudioListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

public class UploadAudioListener implements IAudioListener {
    public final SpeechVoiceUploadPictureActivity activity;

    public UploadAudioListener(SpeechVoiceUploadPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void playReady() {

    }

    @Override
    public void playEnd(int loopNo) {
        activity.onAudioPlayEnd();
    }
}
