package report;

import com.meltara.speech.net.CommonParams;
import com.meltara.speech.net.RetrofitClient;
import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.constant.SDKConstant;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * The SDK's client of its ad server.
 */
public class AdApiClient {

    public static class InstanceHolder {
        public static final AdApiClient instance = new AdApiClient();
    }

    public final AdApiService service = RetrofitClient.InstanceHolder.instance.createService(SDKConstant.baseUrl(), AdApiService.class);

    /**
     * The common parameters followed by the request's own: a map's entries, or a bean's public
     * fields by name. For example {logId: "7"} gives the common keys plus logId.
     */
    public Map<String, Object> buildParams(Object params) {
        Map<String, Object> map = new LinkedHashMap<>(CommonParams.buildCommonParams().request);
        if (params instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (params != null) {
            for (Field field : params.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    map.put(field.getName(), field.get(params));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return map;
    }

    /** Checks the watch reward of a live ad shown in an app list. */
    public Call<HttpResponse<LiveCheckResult>> liveCheck(String logId) {
        return service.liveCheck(buildParams(Collections.singletonMap("logId", logId)));
    }
}
