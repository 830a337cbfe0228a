package report;

import com.meltara.speech.net.EmptyCallback;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.bean.resp.LandingSuccess;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * The SDK's logs to its server: errors, rewards offered, views, clicks and landing results.
 */
public class AdLogReporter {

    private static AdApiClient client() {
        return AdApiClient.InstanceHolder.instance;
    }

    private static void log(Map<String, Object> params) {
        client().service.uploadLog(client().buildParams(params)).enqueue(new EmptyCallback<>());
    }

    /** A local failure of the given type. */
    public static void uploadLog(int type, String message, String extra) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("message", message);
        params.put("extra", extra);
        log(params);
    }

    /** An error code the media heard through onAdError. */
    public static void uploadErrorCode(String token, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("token", token);
        params.put("errorCode", code);
        log(params);
    }

    /** The rewards offered for an ad, as a JSON list. */
    public static void uploadRewardLog(String logId, String tagId, int type, String rewards) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("logId", logId);
        params.put("tagId", tagId);
        params.put("rewardType", type);
        params.put("rewards", rewards);
        log(params);
    }

    /** End of an ad video: status "1" watched to the end, "2" skipped. */
    public static void report(String logId, String tagId, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        params.put("status", status);
        client().service.reportVideoComplete(client().buildParams(params)).enqueue(new EmptyCallback<>());
    }

    /** The ad's page was shown. */
    public static void report(String logId, String tagId) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        client().service.reportAdView(client().buildParams(params)).enqueue(new EmptyCallback<>());
    }

    /** The landing page of an ad was reached; the answer says whether reading earns the reward. */
    public static void report(String logId, ResultCallback<LandingSuccess> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        client().service.reportLandingSuccess(client().buildParams(params)).enqueue(callback);
    }

    public static void reportLandingStart(String logId, Callback<ResponseBody> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        client().service.reportLandingStart(client().buildParams(params)).enqueue(callback);
    }

    public static void reportAdClick(BaseAppInfo info) {
        client().service.reportAdClick(client().buildParams(info)).enqueue(new EmptyCallback<>());
    }

    public static void reportError(int code, String errorInfo, String adId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", code);
        params.put("message", errorInfo);
        params.put("adId", adId);
        log(params);
    }
}
