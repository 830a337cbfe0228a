/*
 * Joins the main process to VoiceReadRemoteService and carries the media's listener to the ad
 * pages. The single instance lives in InstanceHolder. RemoteConnection stores the bound
 * IVoiceReadRemote and passes it to a ConnectCallback; a disconnect or a RemoteException in the
 * callback clears it again. createListener wraps the current handedListener in a ListenerProxy,
 * which forwards each call and swallows RuntimeExceptions.
 */
package com.meltara.speech.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltara.speech.binder.IVoiceReadRemote;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

/**
 * Connects the main process with VoiceReadRemoteService, and keeps the listener the main process
 * handed over for the ad pages.
 */
public class AdvertiseHelper {

    public interface ConnectCallback {
        /**
         * May throw RemoteException; RemoteConnection catches it and drops the kept service.
         */
        void onServiceReady(IVoiceReadRemote service) throws RemoteException;
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, and the JVM makes that class initialisation
         * thread-safe.
         */
        public static final AdvertiseHelper instance = new AdvertiseHelper();
    }

    /** The bound service, kept so later shows reuse it. */
    public IVoiceReadRemote remoteService;

    /** The media's listener as handed over through the service. */
    public volatile VoiceAdListener handedListener;

    /** The listener an ad page uses in the pages' process. */
    public VoiceAdListener createListener() {
        // The proxy captures the listener current at this moment; a listener handed over later
        // doesn't reach proxies made earlier.
        return new ListenerProxy(handedListener);
    }

    public class RemoteConnection implements ServiceConnection {
        private final ConnectCallback callback;

        public RemoteConnection(ConnectCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder that is not an IVoiceReadRemote is ignored, and any service kept earlier
            // stays in place.
            if (!(service instanceof IVoiceReadRemote)) {
                return;
            }
            remoteService = (IVoiceReadRemote) service;
            try {
                callback.onServiceReady(remoteService);
            } catch (RemoteException e) {
                // A service whose first calls failed is not kept, so later shows don't reuse it.
                remoteService = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            remoteService = null;
        }
    }

    /** Forwards to the media's listener; a failing listener cannot break an ad page. */
    public static class ListenerProxy implements VoiceAdListener {
        /**
         * May be null, in which case every call is a no-op.
         */
        private final VoiceAdListener delegate;

        public ListenerProxy(VoiceAdListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onAdShow() {
            if (delegate != null) {
                // Only RuntimeExceptions are swallowed; Errors still propagate.
                try { delegate.onAdShow(); } catch (RuntimeException ignored) { }
            }
        }

        @Override
        public void onAdError(int errorCode) {
            if (delegate != null) {
                try { delegate.onAdError(errorCode); } catch (RuntimeException ignored) { }
            }
        }

        @Override
        public void onAdClose() {
            if (delegate != null) {
                try { delegate.onAdClose(); } catch (RuntimeException ignored) { }
            }
        }

        @Override
        public void onRewardVerify(String tagId, float iCPM, int stepNum, boolean isMultipleReward) {
            if (delegate != null) {
                try { delegate.onRewardVerify(tagId, iCPM, stepNum, isMultipleReward); } catch (RuntimeException ignored) { }
            }
        }

        @Override
        public AdReward getRewardInfo(float iCPM, AdReward adReward, int stepNum, boolean isMultipleReward) {
            // With no listener, or one that throws, the adReward passed in comes back unchanged.
            if (delegate == null) {
                return adReward;
            }
            try {
                return delegate.getRewardInfo(iCPM, adReward, stepNum, isMultipleReward);
            } catch (RuntimeException e) {
                return adReward;
            }
        }

        @Override
        public void onAdVideoBarClick() {
            if (delegate != null) {
                try { delegate.onAdVideoBarClick(); } catch (RuntimeException ignored) { }
            }
        }

        @Override
        public void onVideoComplete() {
            if (delegate != null) {
                try { delegate.onVideoComplete(); } catch (RuntimeException ignored) { }
            }
        }

        @Override
        public void onSkippedVideo() {
            if (delegate != null) {
                try { delegate.onSkippedVideo(); } catch (RuntimeException ignored) { }
            }
        }
    }
}
