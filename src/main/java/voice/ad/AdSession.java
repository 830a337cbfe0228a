/*
 * Holds everything needed to show a loaded ad: the slot, the login result, the ad result and the
 * display mode, all final and set once by the constructor.
 */
package voice.ad;

import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.meltara.speech.voicereadsdk.bean.resp.LoginResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * One loaded ad waiting to be shown: exactly one of singleResult and multipleResult is set.
 */
public class AdSession {

    public final AdSlot slot;
    public final LoginResult loginResult;
    /**
     * The constructor stores both results as given, so keeping exactly one of them set is up to
     * whoever builds the session.
     */
    public final SingleAdDetailResult singleResult;
    public final MultipleRewardAdResult multipleResult;
    public final int displayMode;

    public AdSession(AdSlot slot, LoginResult loginResult, SingleAdDetailResult singleResult,
                     MultipleRewardAdResult multipleResult, int displayMode) {
        this.slot = slot;
        this.loginResult = loginResult;
        this.singleResult = singleResult;
        this.multipleResult = multipleResult;
        this.displayMode = displayMode;
    }
}
