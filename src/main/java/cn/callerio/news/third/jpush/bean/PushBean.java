package cn.callerio.news.third.jpush.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One push message or outside start: what to open (action + content) and how it is reported.
 */
public class PushBean {
    private static final Gson GSON = new Gson();

    public int action = -1;
    public String content = "";
    /** Message id as the push channel gives it; msg_id is the id carried in the payload. */
    public String msgId = "";
    public String msg_id = "";
    public String push_title = "";
    public String push_content = "";
    public int push_msg_type;
    public int custom_msg_type = -1;
    public int is_ring = -1;
    public int is_vibrate = -1;
    public int show_type = -1;
    public int login_require = -1;
    public long out_time = -1L;
    public String invite_code = "";
    public String scene_id = "";
    public String sensor = "";
    public String scheme;

    /**
     * Parses a payload (JSON object) and tags it with the scene it came from; null when the
     * payload is empty or not JSON.
     */
    public static PushBean getData(String json, String sceneId) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            PushBean bean = GSON.fromJson(json, PushBean.class);
            if (bean == null) return null;
            bean.fillIds();
            bean.scene_id = sceneId;
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds the report fields carried by content (when it is a JSON object) to this bean and tags
     * it with the scene.
     */
    public void addData(String content, String sceneId) {
        scene_id = sceneId;
        if (TextUtils.isEmpty(content)) return;
        try {
            JsonObject obj = JsonParser.parseString(content).getAsJsonObject();
            PushBean extra = GSON.fromJson(obj, PushBean.class);
            extra.fillIds();
            if (!TextUtils.isEmpty(extra.msg_id)) {
                msg_id = extra.msg_id;
                msgId = extra.msgId;
            }
            if (!TextUtils.isEmpty(extra.push_title)) push_title = extra.push_title;
            if (!TextUtils.isEmpty(extra.push_content)) push_content = extra.push_content;
            if (!TextUtils.isEmpty(extra.sensor)) sensor = extra.sensor;
            if (!TextUtils.isEmpty(extra.invite_code)) invite_code = extra.invite_code;
            if (obj.has("login_require")) login_require = extra.login_require;
            if (obj.has("push_msg_type")) push_msg_type = extra.push_msg_type;
        } catch (Exception ignored) {
            // content is a plain value (an id or a link), nothing more to add
        }
    }

    /** True unless the message asks for a logged-in user (login_require == 1). */
    public boolean isNotLoginRequire() {
        return login_require != 1;
    }

    private void fillIds() {
        if (TextUtils.isEmpty(msg_id)) msg_id = msgId == null ? "" : msgId;
        if (TextUtils.isEmpty(msgId)) msgId = msg_id;
    }

    @Override
    public String toString() {
        return "PushBean{action=" + action + ", content='" + content + "', msgId='" + msgId
                + "', push_title='" + push_title + "', scene_id='" + scene_id + "', sensor='" + sensor + "'}";
    }
}
