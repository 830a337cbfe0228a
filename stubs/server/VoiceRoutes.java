package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The voice-read ad SDK's server (sdk/...), an ad service: logs the media's user in and hands a
 * user the ads of data/voice_ads.json in turn (the read paper first), one of each kind the SDK's
 * pages show, while the user's rewards paid today stay under the day's number. It keeps what the
 * pages report of each ad handed out (the paper's reads after "go read", the app opened for its
 * experience, the live room entered or its recording loaded, the video watched, a screenshot
 * uploaded, the landing page done) and pays the ad's reward once, when its check finds the task
 * done. It also serves the ads' web pages and silent sound files for their videos and voices.
 * Answers use the SDK's envelope {"code","msg","data"}.
 */
final class VoiceRoutes {

    /** Papers to read before the reward is due. */
    static final int READS_NEEDED = 1;

    /** One ad handed out. */
    static final class Ad {
        final String logId;
        final String userId;
        final int reward;
        /** The ad as handed out. */
        final JsonObject data;
        boolean goRead;
        int reads;
        /** Server times (ms) of the experience app's open, the live room's entry, the recording's load. */
        long openedAt;
        long enteredAt;
        long recordingAt;
        String nickname = "";
        final Map<String, Integer> answers = new LinkedHashMap<>();
        boolean paid;

        Ad(String logId, String userId, int reward, JsonObject data) {
            this.logId = logId;
            this.userId = userId;
            this.reward = reward;
            this.data = data;
        }

        int integer(String name) {
            return data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsInt() : 0;
        }
    }

    /** Ads by log id, tokens and next turns by user, rewards paid per user and day, devices reported. */
    private static final class State {
        final Map<String, Ad> ads = new HashMap<>();
        final Map<String, String> tokens = new HashMap<>();
        final Map<String, Integer> turns = new HashMap<>();
        final Map<String, Integer> paidToday = new HashMap<>();
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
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

        // The user's next ad in turn, while the user's rewards paid today are under the day's number.
        server.on("sdk/advert/detail", (c, s) -> {
            JsonObject b = body(c);
            String userId = str(b, "userId");
            JsonObject data = Json.dataObject("voice_ads.json");
            int max = data.get("max_read_num").getAsInt();
            synchronized (v) {
                if (!v.tokens.containsKey(userId)) return fail(40101, "请先登录");
                int left = max - v.paidToday.getOrDefault(day(s, userId), 0);
                if (left <= 0) return fail(40004, "今天的任务已经做完了，明天再来吧");
                JsonArray ads = Json.data("voice_ads.json", s.baseUrl()).getAsJsonObject().getAsJsonArray("ads");
                int turn = v.turns.getOrDefault(userId, 0);
                v.turns.put(userId, turn + 1);
                String logId = String.valueOf(v.nextLogId++);
                JsonObject ad = JsonParser.parseString(ads.get(turn % ads.size()).toString().replace("{logId}", logId)).getAsJsonObject();
                Ad a = new Ad(logId, userId, ad.get("icpmOne").getAsInt(), ad);
                v.ads.put(logId, a);
                ad.addProperty("logId", logId);
                ad.addProperty("tagId", "voice-" + logId);
                ad.addProperty("openLogId", "open-" + logId);
                ad.addProperty("maxReadNum", max);
                ad.addProperty("surplusReadNum", left);
                JsonObject read = ad.getAsJsonObject("advertRead");
                if (read != null) {
                    read.addProperty("readUrl", s.baseUrl() + "/sdk/read/paper?logId=" + logId);
                    texts(a).forEach((k, val) -> read.add(k, Json.GSON.toJsonTree(val)));
                }
                return ok(ad);
            }
        });

        // Just before showing: the ad (by its log id, or the tag id of a multiple-reward ad) must be
        // one handed out and not yet rewarded.
        server.on("sdk/advert/check", (c, s) -> {
            synchronized (v) {
                Ad a = find(v, body(c));
                if (a == null || a.paid) return fail(40005, "广告已过期，请重新加载");
                return ok(Json.obj("logId", a.logId));
            }
        });

        // A device that shows an ad before any login: kept by its ids.
        server.on("sdk/device/report", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                v.devices.put(str(b, "uuid") + "|" + str(b, "androidUuid"), b);
                return ok(null);
            }
        });

        // A click on an ad; from the live page (fromPage 3) the user enters the live room now.
        server.on("sdk/advert/click", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                Ad a = find(v, b);
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                if ("3".equals(str(b, "fromPage")) && a.enteredAt == 0) a.enteredAt = s.now();
                return ok(null);
            }
        });

        // The name the media gives its user in a live room.
        server.on("sdk/live/nickname", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                Ad a = find(v, b);
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                a.nickname = str(b, "nickname");
                return ok(null);
            }
        });

        // The live room's recording: its video, the seconds to watch and its chat (the user's
        // entry first); the server's clock starts with the first load.
        server.on("sdk/live/data", (c, s) -> {
            synchronized (v) {
                Ad a = find(v, body(c));
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                if (a.recordingAt == 0) a.recordingAt = s.now();
                JsonObject live = live(s);
                JsonArray chat = new JsonArray();
                chat.add(Json.GSON.toJsonTree(Json.obj("nickname", a.nickname.isEmpty() ? "你" : a.nickname, "content", "进入了直播间")));
                chat.addAll(live.getAsJsonArray("imList"));
                return ok(Json.obj("videoUrl", live.get("videoUrl").getAsString(), "title", live.get("title").getAsString(),
                        "rewardSeconds", live.get("rewardSeconds").getAsInt(), "imList", chat));
            }
        });

        // A live ad's watch: the room entered from the live page (or its recording loaded) its
        // seconds ago by the server's clock; the first check that finds it pays.
        server.on("sdk/live/check", (c, s) -> {
            synchronized (v) {
                Ad a = find(v, body(c));
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                JsonObject live = live(s);
                boolean done = a.enteredAt > 0 ? passed(s, a.enteredAt, live.get("roomSeconds").getAsInt())
                        : passed(s, a.recordingAt, live.get("rewardSeconds").getAsInt());
                if (done) pay(server, v, s, a, "live");
                return ok(Json.obj("result", done, "showPopup", done ? 1 : 0));
            }
        });

        // A live recording watched its seconds since it loaded, by the server's clock.
        server.on("sdk/live/video/check", (c, s) -> {
            synchronized (v) {
                Ad a = find(v, body(c));
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                boolean done = passed(s, a.recordingAt, live(s).get("rewardSeconds").getAsInt());
                if (done) pay(server, v, s, a, "live video");
                return ok(Json.obj("result", done, "showPopup", done ? 1 : 0));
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
                if (done) pay(server, v, s, a, "read");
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

        // The ad's landing done (its web page's task, or its entry page read through): the reward,
        // paid once.
        server.on("sdk/landing/success", (c, s) -> {
            synchronized (v) {
                Ad a = find(v, body(c));
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                return ok(Json.obj("giveReadingReward", pay(server, v, s, a, "landing") ? 1 : 0));
            }
        });

        // The app experience page (data/voice_ads.json experience_page) for the ad's app.
        server.on("sdk/experience/page", (c, s) -> {
            synchronized (v) {
                Ad a = find(v, body(c));
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                JsonObject page = Json.data("voice_ads.json", s.baseUrl()).getAsJsonObject().getAsJsonObject("experience_page");
                page.addProperty("adName", a.data.get("adName").getAsString());
                page.addProperty("sponsorLogo", a.data.get("iconUrl").getAsString());
                page.addProperty("duration", a.integer("experienceDuration"));
                return ok(page);
            }
        });

        // The experience: the server's clock starts when the page says the app was opened; the
        // first check after the experience's seconds pays, before that the seconds left.
        server.on("sdk/experience/check", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                Ad a = find(v, b);
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                int duration = a.integer("experienceDuration");
                if (a.openedAt == 0 && "1".equals(str(b, "installed")) && "1".equals(str(b, "opened"))) a.openedAt = s.now();
                long left = a.openedAt == 0 ? duration : Math.max(0, (a.openedAt + duration * 1000L - s.now() + 999) / 1000);
                boolean done = a.openedAt > 0 && left == 0;
                if (done) pay(server, v, s, a, "experience");
                return ok(Json.obj("finished", done, "remainingSeconds", left));
            }
        });

        // The texts of a video page (data/voice_ads.json video_page).
        server.on("sdk/page/config", (c, s) -> {
            synchronized (v) {
                if (find(v, body(c)) == null) return fail(40005, "广告已过期，请重新加载");
                return ok(Json.dataObject("voice_ads.json").getAsJsonObject("video_page"));
            }
        });

        // A screenshot task's proof: a picture pays the reward once.
        server.on("sdk/task/picture", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                Ad a = find(v, b);
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                if (str(b, "picture").isEmpty()) return fail(40006, "请上传截图");
                pay(server, v, s, a, "picture");
                return ok(null);
            }
        });

        // An answer to the question asked during the ad's video, kept with whether it is right.
        server.on("sdk/question/answer", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                Ad a = find(v, b);
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                int answer = b.has("answer") ? b.get("answer").getAsInt() : -1;
                a.answers.put(str(b, "questionId"), answer);
                JsonObject question = a.data.getAsJsonObject("duplicatesExcludeQuestion");
                return ok(Json.obj("right", question != null && question.get("answerIndex").getAsInt() == answer));
            }
        });

        // The end of an ad's video: watched through (status 1) pays the reward once; skipped (2) not.
        server.on("sdk/video/complete", (c, s) -> {
            JsonObject b = body(c);
            synchronized (v) {
                Ad a = find(v, b);
                if (a == null) return fail(40005, "广告已过期，请重新加载");
                if ("1".equals(str(b, "status"))) pay(server, v, s, a, "video");
                return ok(null);
            }
        });

        // The ads' web pages: the landing page and the H5 selling point (their script tells the
        // page the ad is done after a stay of landing_seconds), the privacy policy and the live room.
        server.on("sdk/ad/page", (c, s) -> {
            synchronized (v) {
                Ad a = v.ads.get(c.str("logId"));
                String name = a == null ? "" : a.data.get("adName").getAsString();
                String page = c.str("page");
                String title = a == null || !a.data.has("adTitle") ? name : a.data.get("adTitle").getAsString();
                int stay = Json.dataObject("voice_ads.json").get("landing_seconds").getAsInt();
                String body;
                if ("privacy".equals(page)) {
                    body = "<h1>" + name + "隐私政策</h1><p>我们只收集提供服务所需的信息。</p>";
                } else if ("live".equals(page)) {
                    body = "<h1>" + name + "直播间</h1><p>主播正在讲解今天的好物。</p>";
                } else {
                    body = "<h1>" + name + "</h1><p>" + title + "</p><script>setTimeout(function(){"
                            + "if(window.VoiceJsBridge){VoiceJsBridge.onAdSuccess();}}," + stay * 1000 + ");</script>";
                }
                String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + body + "</body></html>";
                return new Json.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
        });

        // The SDK's web landing page of multiple-reward ads (ResourceProvider): it shows the ad that
        // the page's bridge hands it and, like the landing pages above, tells the page the ad is done
        // after a stay of landing_seconds.
        server.on("h5/landing/index.html", (c, s) -> {
            int stay = Json.dataObject("voice_ads.json").get("landing_seconds").getAsInt();
            String html = "<html><head><meta charset=\"utf-8\"><title>落地页</title></head><body><h1 id=\"name\"></h1>"
                    + "<p id=\"title\"></p><script>var ad=JSON.parse(VoiceJsBridge.getDetailsData());"
                    + "document.getElementById('name').textContent=ad.adName;document.getElementById('title').textContent=ad.adTitle;"
                    + "setTimeout(function(){VoiceJsBridge.onAdSuccess();}," + stay * 1000 + ");</script></body></html>";
            return new Json.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });

        // The sound of the ads' videos and live recordings (ten seconds of silence), and of a voice
        // guide (three seconds).
        byte[] media = silence(10);
        server.on("files/voice_media.wav", (c, s) -> new Json.Raw(media, "audio/wav"));
        byte[] guide = silence(3);
        server.on("files/voice_guide.wav", (c, s) -> new Json.Raw(guide, "audio/wav"));

        // Reports nobody waits for; the server log keeps them.
        for (String path : Arrays.asList("sdk/advert/view", "sdk/landing/start", "sdk/event", "sdk/log")) {
            server.on(path, (c, s) -> ok(null));
        }
    }

    /** The ad a request names by its log id, or by the tag id of a multiple-reward ad. */
    private static Ad find(State v, JsonObject b) {
        String logId = str(b, "logId");
        if (logId.isEmpty() && str(b, "tagId").startsWith("voice-")) logId = str(b, "tagId").substring("voice-".length());
        return v.ads.get(logId);
    }

    /** Pays the ad's reward unless it was paid; true when paid now. */
    private static boolean pay(TestServer server, State v, ServerState s, Ad a, String what) {
        if (a.paid) return false;
        a.paid = true;
        v.paidToday.merge(day(s, a.userId), 1, Integer::sum);
        ServerState.Account account = s.current();
        if (account != null && account.uid.equals(a.userId)) s.credit(account, a.reward, 0);
        server.log("voice " + what + " reward logId=" + a.logId + " user=" + a.userId + " +" + a.reward);
        return true;
    }

    /** Whether the given seconds have passed since a start (0: not started), by the server's clock. */
    private static boolean passed(ServerState s, long start, int seconds) {
        return start > 0 && s.now() - start >= seconds * 1000L;
    }

    private static JsonObject live(ServerState s) {
        return Json.data("voice_ads.json", s.baseUrl()).getAsJsonObject().getAsJsonObject("live");
    }

    /** A WAV file of silence (8 kHz, 8-bit mono). */
    private static byte[] silence(int seconds) {
        int samples = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        int32(out, 36 + samples);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        int32(out, 16);
        out.write(1);
        out.write(0);
        out.write(1);
        out.write(0);
        int32(out, 8000);
        int32(out, 8000);
        out.write(1);
        out.write(0);
        out.write(8);
        out.write(0);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        int32(out, samples);
        for (int i = 0; i < samples; i++) out.write(128);
        return out.toByteArray();
    }

    private static void int32(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) out.write((value >> (8 * i)) & 0xff);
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
