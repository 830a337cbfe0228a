package request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import voice.codec.StringCodec;

/**
 * Reads the ad server's raw answers: a data field sent encoded (a string rather than an object)
 * is decoded in place, so callers always see JSON.
 */
public class AdRequestClient {

    public String unwrap(String raw) throws JSONException {
        JSONObject object = new JSONObject(raw);
        Object data = object.opt("data");
        if (data instanceof String && !TextUtils.isEmpty((String) data)) {
            object.put("data", new JSONObject(StringCodec.decode((String) data)));
            return object.toString();
        }
        return raw;
    }
}
