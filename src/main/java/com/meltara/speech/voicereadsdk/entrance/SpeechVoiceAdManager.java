/*
 * Delegates to the shared VoiceAdManager. loadVoiceAd starts a load and reports the loaded ad's
 * first icpm and read counts; isReady and showVoiceAd read the manager's cached session under
 * VoiceAdManager.LOCK. The order is loadVoiceAd, wait for success, then showVoiceAd, which passes
 * on whatever is cached, null included.
 */
package com.meltara.speech.voicereadsdk.entrance;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.AdSlot;

import voice.ad.AdLoadListener;
import voice.ad.AdSession;
import voice.ad.VoiceAdManager;

/**
 * The media's handle on VoiceAdManager: one ad is loaded and kept until it is shown.
 */
public class SpeechVoiceAdManager {

    public void loadVoiceAd(Context context, AdSlot adSlot, final VoiceAdLoadListener listener) {
        VoiceAdManager.InstanceHolder.instance.loadAd(context, adSlot, 0, new AdLoadListener() {
            @Override
            public void onAdLoadSuccess(AdSession session) {
                if (listener == null) {
                    return;
                }
                // A session carries either a single-ad result or a multiple-reward result; when
                // singleResult is null this branch relies on multipleResult being set.
                if (session.singleResult != null) {
                    listener.onAdLoadSuccess(session.singleResult.icpmOne, session.singleResult.maxReadNum, session.singleResult.surplusReadNum);
                } else {
                    listener.onAdLoadSuccess(session.multipleResult.getIcpmOne(), session.multipleResult.maxReadNum, session.multipleResult.surplusReadNum);
                }
            }

            @Override
            public void onAdLoadError(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onAdLoadError(errorCode, errorMsg);
                }
            }
        });
    }

    /** True while a loaded ad waits to be shown. */
    public boolean isReady() {
        synchronized (VoiceAdManager.LOCK) {
            return VoiceAdManager.InstanceHolder.instance.adCache != null;
        }
    }

    public void showVoiceAd(Context context, VoiceAdListener listener) {
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        AdSession session;
        // Only the read of adCache is locked; showVoiceAd itself runs outside the lock, so the
        // show flow never holds it.
        synchronized (VoiceAdManager.LOCK) {
            session = manager.adCache;
        }
        manager.showVoiceAd(context, listener, session);
    }
}
