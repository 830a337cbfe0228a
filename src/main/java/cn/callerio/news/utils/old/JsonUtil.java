package cn.callerio.news.utils.old;

import cn.callerio.news.utils.JsonUtils;

/**
 * The older name of {@link JsonUtils}; hands on to it.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }
}
