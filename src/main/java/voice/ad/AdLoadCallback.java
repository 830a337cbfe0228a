package voice.ad;

import android.content.Context;

import com.meltara.speech.net.ErrorInfo;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.resp.LoginResult;

/**
 * Second half of a load: after the SDK user is logged in, asks for the ad itself.
 */
public class AdLoadCallback {

    public final VoiceAdManager manager;
    public final AdSlot adSlot;
    public final Context context;
    public final int displayMode;
    public final AdLoadListener listener;

    public AdLoadCallback(VoiceAdManager manager, AdSlot adSlot, Context context, int displayMode, AdLoadListener listener) {
        this.manager = manager;
        this.adSlot = adSlot;
        this.context = context;
        this.displayMode = displayMode;
        this.listener = listener;
    }

    public void onLogin(LoginResult loginResult) {
        manager.requestAd(adSlot, loginResult, null, displayMode, listener);
    }

    /** The loading flag is released before the listener hears of the error. */
    public void onError(ErrorInfo errorInfo) {
        manager.loading.set(false);
        if (listener != null) {
            listener.onAdLoadError(errorInfo.code, errorInfo.message);
        }
    }
}
