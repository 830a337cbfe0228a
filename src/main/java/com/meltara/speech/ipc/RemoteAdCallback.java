/*
 * Once the remote voice service is connected, gives it a proxy wrapping the local ad listener,
 * along with the local ad slot, config and event callback. A RemoteException from either call
 * passes up to the caller.
 */
package com.meltara.speech.ipc;

import android.os.RemoteException;

import com.meltara.speech.binder.IVoiceReadRemote;

import voice.ad.VoiceAdManager;
import report.EventTracker;

public class RemoteAdCallback implements AdvertiseHelper.ConnectCallback {

    public RemoteAdCallback(AdvertiseHelper helper) {
    }

    @Override
    public void onServiceReady(IVoiceReadRemote remoteVoiceService) throws RemoteException {
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        remoteVoiceService.setAdListener(new AdvertiseHelper.ListenerProxy(manager.listener));
        remoteVoiceService.setAdConfig(manager.getAdSlot(), manager.config, EventTracker.InstanceHolder.instance.eventCallback);
    }
}
