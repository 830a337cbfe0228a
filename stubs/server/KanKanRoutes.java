package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Browse-earn red packet (v5/NewRedKanKan/*, data/browse_earn.json): whether the reader takes
 * part (a reader not signed in as the data's "guest" says, a signed-in one while a task is left
 * today), today's tasks, the start of a task, its time left by the server's clock, and its
 * reward, paid once a day per task when its time was browsed.
 */
final class KanKanRoutes {

    private static final String ACTION = "kankan:";

    private KanKanRoutes() {
    }

    static void register(TestServer server) {
        server.on("v17/UserRed/getDialogConf.json", (c, s) -> {
            ServerState.Account a = s.current();
            int user = a == null ? Json.dataObject("browse_earn.json").get("guest").getAsInt() : left(s, a) > 0 ? 1 : 0;
            return Json.ok(Json.obj("is_browse_earn_user", user));
        });

        // BrowseEarnTask: today's tasks, those paid marked done.
        server.on("v5/NewRedKanKan/getList.json", (c, s) -> {
            ServerState.Account a = s.current();
            JsonObject data = Json.dataObject("browse_earn.json");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                boolean paid = a != null && TaskRoutes.claimedToday(s, a, ACTION + t.get("id").getAsString());
                list.add(Json.GSON.toJsonTree(Json.obj("task_id", t.get("id").getAsString(), "title", t.get("title").getAsString(),
                        "score", t.get("score").getAsString(), "status", paid ? 1 : 0)));
            }
            int total = list.size();
            return Json.ok(Json.obj("title", data.get("title").getAsString(), "complete_num", a == null ? 0 : total - left(s, a),
                    "total_num", total, "list", list));
        });

        // BrowseEarnData: the page and its seconds; the server's clock starts.
        server.on("v5/NewRedKanKan/adlickstart.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject t = task(c.str("task_id"));
            if (t == null) return Json.fail(200404, "任务不存在");
            synchronized (s) {
                a.lastClaimAt.put(ACTION + c.str("task_id"), s.now());
            }
            return Json.ok(Json.obj("task_id", c.str("task_id"), "url", t.get("url").getAsString(),
                    "title", t.get("title").getAsString(), "stay_time", t.get("stay_time").getAsInt()));
        });

        // BrowseEarnStatus: complete (1) when the task's seconds passed since its start.
        server.on("v5/NewRedKanKan/bannerstatus.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject t = task(c.str("task_id"));
            if (t == null) return Json.fail(200404, "任务不存在");
            int remain = remain(s, a, t);
            if (remain < 0) return Json.fail(200405, "任务未开始");
            return Json.ok(Json.obj("status", remain == 0 ? 1 : 0, "remain_time", remain));
        });

        // BrowseEarnReward: the task's coins, once a day, when its time was browsed.
        server.on("v5/NewRedKanKan/adlickend.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject t = task(c.str("task_id"));
            if (t == null) return Json.fail(200404, "任务不存在");
            if (remain(s, a, t) != 0) return Json.fail(200406, "任务未完成");
            synchronized (s) {
                if (!s.claimOncePerDay(a, ACTION + c.str("task_id"))) return Json.fail(200002, "奖励已经领取过了");
            }
            int score = t.get("score").getAsInt();
            s.credit(a, score, 0);
            synchronized (s) {
                return Json.ok(Json.obj("score", String.valueOf(score), "money", "0", "total_score", a.score, "total_red", a.red));
            }
        });
    }

    /** Seconds the started task still needs by the server's clock (0 when done), or -1 when not started. */
    private static int remain(ServerState s, ServerState.Account a, JsonObject t) {
        synchronized (s) {
            Long start = a.lastClaimAt.get(ACTION + t.get("id").getAsString());
            if (start == null) return -1;
            long passed = s.now() - start;
            return (int) Math.max(0, (t.get("stay_time").getAsInt() * 1000L - passed + 999) / 1000);
        }
    }

    /** Tasks of data/browse_earn.json not paid today. */
    private static int left(ServerState s, ServerState.Account a) {
        int left = 0;
        for (JsonElement e : Json.dataObject("browse_earn.json").getAsJsonArray("tasks")) {
            if (!TaskRoutes.claimedToday(s, a, ACTION + e.getAsJsonObject().get("id").getAsString())) left++;
        }
        return left;
    }

    /** The task of data/browse_earn.json with this id, or null. */
    private static JsonObject task(String id) {
        for (JsonElement e : Json.dataObject("browse_earn.json").getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
