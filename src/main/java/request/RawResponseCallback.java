/*
 * Adapts the base API callback to a string result: the body text goes through
 * AdRequestClient.unwrap, which decodes an encoded data field, and the resulting JSON goes to the
 * wrapped callback.
 */
package request;

import com.meltara.speech.net.ApiCallback;
import com.meltara.speech.net.ErrorInfo;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.voicereadsdk.constant.VoiceConstant;

/**
 * Hands the whole answer, as JSON text, to a callback that parses it itself.
 */
public class RawResponseCallback extends ApiCallback {

    public final AdRequestClient client;
    public final ResultCallback<String> callback;

    public RawResponseCallback(AdRequestClient client, ResultCallback<String> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String responseStr) {
        String json;
        // Any failure here, not only a JSONException, is reported as the SDK's network error with
        // the cause attached, and onSuccess is then skipped.
        try {
            json = client.unwrap(responseStr);
        } catch (Exception e) {
            callback.onError(new ErrorInfo(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG, e));
            return;
        }
        callback.onSuccess(json);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        callback.onError(errorInfo);
    }
}
