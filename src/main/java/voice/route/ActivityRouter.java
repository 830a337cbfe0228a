package voice.route;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppInfoActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceLiveAdActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.meltara.speech.voicereadsdk.ui.activity.enter.SpeechVoiceEnterSloganActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Which page an ad opens, by its advertType: "1" slogan reading, "2" reading a paper, "3" an app,
 * "4" an interactive ad, "5" a live room, "6" a screenshot task.
 */
public final class ActivityRouter {

    /** Ads whose entry page is an interactive style page or video. */
    public static final List<String> interactAdTypes = Arrays.asList("4", "5");
    /** Ads that may skip the slogan and go straight to reading. */
    public static final List<String> readingAdTypes = Arrays.asList("2");
    /** Ads of an app, shown in an app list. */
    public static final List<String> appAdvertTypes = Arrays.asList("3");

    private ActivityRouter() {
    }

    public static Class<? extends Activity> getReadingActivity(SingleAdDetailResult ad) {
        return TextUtils.equals("2", ad.advertType) ? SpeechVoiceReadPaperLandingActivity.class : SpeechVoiceEnterSloganActivity.class;
    }

    /**
     * Opens the page that follows an entry page: the reading page, the live room, the app's info
     * page, or the web landing page.
     */
    public static void startLandingPage(Activity activity, SingleAdDetailResult ad, String overPageData, int displayMode) {
        Intent intent;
        if (TextUtils.equals("2", ad.advertType)) {
            intent = new Intent(activity, SpeechVoiceReadPaperLandingActivity.class);
        } else if (TextUtils.equals("5", ad.advertType)) {
            intent = new Intent(activity, SpeechVoiceLiveAdActivity.class);
        } else if (TextUtils.equals("6", ad.advertType)) {
            intent = new Intent(activity, SpeechVoiceUploadPictureActivity.class);
        } else if (!TextUtils.isEmpty(ad.landingUrl)) {
            SpeechWebLocationActivity.start(activity, ad.landingUrl, ad, overPageData, false);
            return;
        } else {
            intent = new Intent(activity, SpeechVoiceAppInfoActivity.class);
        }
        intent.putExtra("data", ad);
        intent.putExtra("extra_display_mode", displayMode);
        activity.startActivity(intent);
    }
}
