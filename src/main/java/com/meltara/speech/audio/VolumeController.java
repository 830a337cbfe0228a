/*
 * Reads and sets the media (STREAM_MUSIC) volume through the AudioManager of the held activity,
 * and can raise that volume to a fraction of its maximum. As a BroadcastReceiver, its onReceive
 * only forwards the broadcast to an analytics tracking helper.
 */
package com.meltara.speech.audio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class VolumeController extends BroadcastReceiver {

    public final Activity activity;

    public VolumeController(Activity activity) {
        this.activity = activity;
    }

    public AudioManager getAudioManager() {
        return (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Only raises the volume, never lowers it. With max 15 and ratio 0.5 the target is (int) 7.5 =
     * 7: a current volume of 10 stays at 10, and a current 4 becomes 7. A ratio of 1 raises the
     * volume to the maximum.
     */
    public void setVolumeByRatio(float ratio) {
        int max = getMaxVolume();
        int targetVolume = (int) (max * ratio);
        if (getVolume() < targetVolume) {
            setVolume(targetVolume);
        }
    }

    public void setVolume(int volume) {
        // Flags 0 changes the volume without showing the system volume UI or playing a sound.
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, volume,0);
    }

    public int getVolume() {
        return getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    }
}
