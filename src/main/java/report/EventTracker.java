/*
 * Builds one flat map per tracked event: the event name, the ad's identifying fields when
 * dependData is set, and the caller's params serialized to a JSON string under "params". The map
 * goes to the singleton's current eventCallback; a null callback drops the event. The shorter
 * track overloads fill in the singleton's dependData, so events fired before it is set carry only
 * the name and params.
 */
package report;

import com.meltara.speech.net.EmptyCallback;
import com.meltara.speech.v0.GsonHolder;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tracks the SDK's page events, tied to the ad being shown (dependData). Events go to
 * eventCallback, which uploads them; a page in another process sends them to the main process's
 * callback instead.
 */
public class EventTracker {

    public interface EventCallback {
        void onEvent(String event, Map<String, Object> params);
    }

    public static class InstanceHolder {
        public static final EventTracker instance = new EventTracker();
    }

    public ReportDependData dependData;

    /**
     * Replaceable; the default merges the common request params with the event map and posts it
     * without waiting on the answer.
     */
    public EventCallback eventCallback = new EventCallback() {
        @Override
        public void onEvent(String event, Map<String, Object> params) {
            AdApiClient client = AdApiClient.InstanceHolder.instance;
            client.service.reportEvent(client.buildParams(params)).enqueue(new EmptyCallback<>());
        }
    };

    public static void track(String event) {
        track(event, null);
    }

    public static void track(String event, Map<String, ?> params) {
        track(InstanceHolder.instance.dependData, event, params);
    }

    public static void track(ReportDependData data, String event, Map<String, ?> params) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("event", event);
        if (data != null) {
            map.put("token", data.token);
            map.put("logId", data.logId);
            map.put("tagId", data.tagId);
            map.put("adId", data.adId);
            map.put("advertType", data.advertType);
            map.put("taskType", data.taskType);
        }
        // Null params serialize as an empty object "{}" rather than "null", so the server always
        // gets a JSON object here.
        map.put("params", GsonHolder.GSON.toJson(params == null ? new HashMap<>() : params));
        EventCallback callback = InstanceHolder.instance.eventCallback;
        if (callback != null) {
            callback.onEvent(event, map);
        }
    }
}
