package interceptor;

import android.text.TextUtils;

import com.meltara.speech.v0.SpUtils;
import com.meltara.speech.voicereadsdk.constant.SDKConstant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the SDK's headers to every request: its version and, unless the call set one, the
 * user's token.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .header("sdk-version", SDKConstant.SDK_VERSION_NAME);
        String token = SpUtils.getToken();
        if (request.header("Authorization") == null && !TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
