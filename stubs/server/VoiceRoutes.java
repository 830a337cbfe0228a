package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The voice-read ad SDK's server (sdk/...): logs the media's user in, hands out the read-paper ad
 * of data/voice_ads.json, counts the paper's reads after "go read" and pays the ad's reward once,
 * when the read check finds the paper read. Answers use the SDK's envelope {"code","msg","data"}.
 */
final class VoiceRoutes {

    /** Papers to read before the reward is due. */
    static final int READS_NEEDED = 1;

    /** One ad handed out. */
    static final class Ad {
        final String logId;
        final String userId;
        final int reward;
        boolean goRead;
        int reads;
        boolean paid;

        Ad(String logId, String userId, int reward) {
            this.logId = logId;
            this.userId = userId;
            this.reward = reward;
        }
    }

    /** Ads by log id, tokens by user, rewards paid per user and day. */
    private static final class State {
        final Map<String, Ad> ads = new HashMap<>();
        final Map<String, String> tokens = new HashMap<>();
        final Map<String, Integer> paidToday = new HashMap<>();
        int nextLogId = 70001;
    }

    private VoiceRoutes() {
    }

    static void register(TestServer server) {
        State v = new State();

        server.on("sdk/user/login", (c, s) -> {
            String userId = str(body(c), "userId");
            if (userId.isEmpty()) return fail(40001, "缺少用户信息");
            synchronized (v) {
                boolean newUser = !v.tokens.containsKey(userId);
                v.tokens.putIfAbsent(userId, ServerState.md5("voice:" + userId));
                return ok(Json.obj("token", v.tokens.get(userId), "trackId", "track-" + userId, "newUser", newUser,
                        "resourceName", Json.dataObject("voice_ads.json").get("resource_name").getAsString(),
                        "resourceLogo", s.baseUrl() + "/files/thumb.png"));
            }
        });

        // A new ad while the user has reads left today.
        server.on("sdk/advert/detail", (c, s) -> {
            JsonObject b = body(c);
            String userId = str(b, "userId");
            JsonObject data = Json.dataObject("voice_ads.json");
            int max = data.get("max_read_num").getAsInt();
            synchronized (v) {
                if (!v.tokens.containsKey(userId)) return fail(40101, "请先登录");
                int left = max - v.paidToday.getOrDefault(day(s, userId), 0);
                if (left <= 0) return fail(40004, "今天的任务已经做完了，明天再来吧");
                JsonObject ad = Json.data("voice_ads.json", s.baseUrl()).getAsJsonObject().getAsJsonObject("ad");
                String logId = String.valueOf(v.nextLogId++);
                Ad a = new Ad(logId, userId, ad.get("icpmOne").getAsInt());
                v.ads.put(logId, a);
                ad.addProperty("logId", logId);
                ad.addProperty("tagId", "voice-" + logId);
                ad.addProperty("openLogId", "open-" + logId);
                ad.addProperty("maxReadNum", max);
                ad.addProperty("surplusReadNum", left);
                JsonObject read = ad.getAsJsonObject("advertRead");
                read.addProperty("readUrl", s.baseUrl() + "/sdk/read/paper?logId=" + logId);
                texts(a).forEach((k, val) -> read.add(k, Json.GSON.toJsonTree(val)));
                return ok(ad);
            }
        });

        // Just before showing: the ad must be one handed out and not yet rewarded.
        server.on("sdk/advert/check", (c, s) -> {
            String logId = str(body(c), "logId");
            synchronized (v) {
                Ad a = v.ads.get(logId);
                if (a == null || a.paid) return fail(40005, "广告已过期，请重新加载");
                return ok(Json.obj("logId", logId));
            }
        });

        // "Go read": the reader leaves for the paper; reads count from now on.
        server.on("sdk/read/submit", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                Ad a = v.ads.get(str(b, "logId"));
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                if ("1".equals(str(b, "isClickGoReadBtn"))) a.goRead = true;
                return ok(null);
            }
        });

        // The paper itself (the reader's browser opens it): a read once "go read" was pressed.
        server.on("sdk/read/paper", (c, s) -> {
            synchronized (v) {
                Ad a = v.ads.get(c.str("logId"));
                if (a != null && a.goRead) a.reads++;
                String html = "<html><head><title>推荐文章</title></head><body><h1>晨光书城</h1><p>今天推荐的好文。</p></body></html>";
                return new Json.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
        });

        // Whether the paper was read; the first check that finds it read pays the reward.
        server.on("sdk/read/check", (c, s) -> {
            synchronized (v) {
                Ad a = v.ads.get(str(body(c), "logId"));
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                boolean done = a.reads >= READS_NEEDED;
                if (done && !a.paid) {
                    a.paid = true;
                    v.paidToday.merge(day(s, a.userId), 1, Integer::sum);
                    ServerState.Account account = s.current();
                    if (account != null && account.uid.equals(a.userId)) s.credit(account, a.reward, 0);
                    server.log("voice read reward logId=" + a.logId + " user=" + a.userId + " +" + a.reward);
                }
                Map<String, Object> r = texts(a);
                r.put("result", done);
                r.put("tipsSecond", 3);
                r.put("totalReadTimes", a.reads);
                r.put("isShowFailureDialog", a.goRead && !done ? 1 : 0);
                r.put("toastMsg", "还需阅读" + (READS_NEEDED - a.reads) + "篇文章");
                r.put("toastHighlight", (READS_NEEDED - a.reads) + "篇");
                return ok(r);
            }
        });

        // Reports nobody waits for; the server log keeps them.
        for (String path : Arrays.asList("sdk/advert/view", "sdk/landing/start", "sdk/event", "sdk/log")) {
            server.on(path, (c, s) -> ok(null));
        }
    }

    /** The requirement texts, from the reads so far. */
    private static Map<String, Object> texts(Ad a) {
        Map<String, Object> m = new HashMap<>();
        String count = a.reads + "/" + READS_NEEDED;
        m.put("requireContent", "打开推荐文章并读完，已读 " + count + " 篇");
        m.put("requireContentHighlights", new String[]{count});
        m.put("requireButton", a.reads >= READS_NEEDED ? "已完成" : a.goRead ? "继续阅读" : "去阅读");
        return m;
    }

    private static String day(ServerState s, String userId) {
        LocalDate today = s.today();
        return userId + "@" + today;
    }

    private static JsonObject body(TestServer.Call c) {
        String body = c.str("body");
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static Map<String, Object> ok(Object data) {
        return Json.obj("code", 200, "msg", "", "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return Json.obj("code", code, "msg", msg, "data", null);
    }
}
