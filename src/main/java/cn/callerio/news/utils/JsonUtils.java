package cn.callerio.news.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON through Gson. Reading never throws: a text that does not parse gives null (or an empty
 * list or map).
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /** Same as {@link #fromJson(String, Class)}. */
    public static <T> T getObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /** A JSON array of {@code clazz} items; never null. */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (root.isJsonArray()) {
                for (JsonElement element : root.getAsJsonArray()) {
                    T item = GSON.fromJson(element, clazz);
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * The top-level fields of a JSON object as texts: strings and numbers as they are, objects
     * and arrays as their JSON, null as null. Never null; an unreadable text gives an empty map.
     */
    public static HashMap<String, String> getResponseParams(String json) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return params;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return params;
            }
            JsonObject object = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value == null || value.isJsonNull()) {
                    params.put(entry.getKey(), null);
                } else if (value.isJsonPrimitive()) {
                    params.put(entry.getKey(), value.getAsString());
                } else {
                    params.put(entry.getKey(), value.toString());
                }
            }
        } catch (Exception ignored) {
        }
        return params;
    }
}
