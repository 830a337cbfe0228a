package com.meltara.speech.voicereadsdk.internal.remote;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.meltara.speech.binder.IVoiceReadRemote;
import com.meltara.speech.ipc.AdvertiseHelper;
import com.meltara.speech.v0.ActivityUtils;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

import report.EventTracker;
import voice.ad.VoiceAdManager;

/**
 * Runs where the ad pages run and takes over from the main process what they need. The binder is
 * handed over as an object, so the service serves callers of its own process.
 */
public class VoiceReadRemoteService extends Service {

    public class RemoteBinder extends Binder implements IVoiceReadRemote {

        @Override
        public void setAdListener(AdvertiseHelper.ListenerProxy listener) {
            AdvertiseHelper.InstanceHolder.instance.handedListener = listener;
        }

        @Override
        public void setAdConfig(AdSlot adSlot, VoiceConfig config, EventTracker.EventCallback eventCallback) {
            VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
            manager.adSlot = adSlot;
            manager.config = config;
            if (ActivityUtils.isRemoteProcess(VoiceReadRemoteService.this)) {
                EventTracker.InstanceHolder.instance.eventCallback = eventCallback;
            }
        }
    }

    private final RemoteBinder binder = new RemoteBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
