package com.meltara.speech.ipc;

import android.os.RemoteException;

import com.meltara.speech.aidl.RemoteVoiceService;

import voice.ad.VoiceAdManager;
import service.EventTracker;

public class RemoteAdCallback implements AdvertiseHelper.ConnectCallback {

    public RemoteAdCallback(AdvertiseHelper helper) {
    }

    @Override
    public void onConnected(RemoteVoiceService remoteVoiceService) throws RemoteException {
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        remoteVoiceService.setAdListener(new AdvertiseHelper.ListenerProxy(manager.listener));
        remoteVoiceService.setAdConfig(manager.getAdSlot(), manager.config, EventTracker.InstanceHolder.instance.eventCallback);
    }
}
