/*
 * Starts an ad load by logging the media's user in: the slot's user id and the device's OAID and
 * UUID are merged with the common params and posted to the login endpoint. A successful login goes
 * to AdLoadCallback.onLogin, which goes on to request the ad; any failure goes to its onError.
 */
package request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meltara.speech.net.ErrorInfo;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.v0.DeviceIdUtils;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.resp.LoginResult;

import java.util.HashMap;
import java.util.Map;

import report.AdApiClient;
import voice.ad.AdLoadCallback;

/**
 * First half of a load: logs the media's user in on the ad server, then hands over to the
 * load callback.
 */
public class AdLoader {

    /**
     * Main-thread handler that OaidLoadedCallback uses to remove the pending timeout and post the
     * load; AdLoader itself never posts to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void load(Context context, AdSlot adSlot, final AdLoadCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", adSlot.getUserId());
        params.put("oaid", DeviceIdUtils.getOaid(context, null));
        params.put("uuid", DeviceIdUtils.getUuid(context));
        AdApiClient client = AdApiClient.InstanceHolder.instance;
        client.service.login(client.buildParams(params)).enqueue(new ResultCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                callback.onLogin(result);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                callback.onError(errorInfo);
            }
        });
    }
}
