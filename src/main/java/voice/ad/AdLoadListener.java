/*
 * Receives one load outcome: either a ready session or an error code and message.
 */
package voice.ad;

/**
 * Result of VoiceAdManager.loadAd.
 */
public interface AdLoadListener {

    void onAdLoadSuccess(AdSession session);

    void onAdLoadError(int code, String message);
}
