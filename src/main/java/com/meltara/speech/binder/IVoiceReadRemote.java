package com.meltara.speech.binder;

import android.os.RemoteException;

import com.meltara.speech.ipc.AdvertiseHelper;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

import report.EventTracker;

/**
 * What VoiceReadRemoteService offers the main process: it hands over the media's listener, slot,
 * config and event sink to the process the ad pages run in.
 */
public interface IVoiceReadRemote {

    void setAdListener(AdvertiseHelper.ListenerProxy listener) throws RemoteException;

    void setAdConfig(AdSlot adSlot, VoiceConfig config, EventTracker.EventCallback eventCallback) throws RemoteException;
}
