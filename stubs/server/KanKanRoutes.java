package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Browse-earn red packet (v5/NewRedKanKan/*, data/browse_earn.json): whether the reader takes
 * part (a reader not signed in as the data's "guest" says, a signed-in one while a task is left
 * today), today's tasks, the start of a task, its time left by the server's clock, and its
 * reward, paid once a day per task when its time was browsed. The sign-in day's browse task
 * (sign_tasks, v5/NewRedKanKan/*Sign.json) runs the same way.
 */
final class KanKanRoutes {

    private static final String ACTION = "kankan:";
    private static final String SIGN = "kankan_sign:";

    private KanKanRoutes() {
    }

    static void register(TestServer server) {
        server.on("v17/UserRed/getDialogConf.json", (c, s) -> {
            ServerState.Account a = s.current();
            int user = a == null ? Json.dataObject("browse_earn.json").get("guest").getAsInt() : left(s, a) > 0 ? 1 : 0;
            return Json.ok(Json.obj("is_browse_earn_user", user));
        });

        // BrowseEarnTask: today's tasks, those paid marked done; the sign-in day's browse task likewise.
        server.on("v5/NewRedKanKan/getList.json", (c, s) -> list(s, "title", "tasks", ACTION));
        server.on("v5/NewRedKanKan/getListSign.json", (c, s) -> list(s, "sign_title", "sign_tasks", SIGN));

        // BrowseEarnData: the page and its seconds; the server's clock starts.
        server.on("v5/NewRedKanKan/adlickstart.json", (c, s) -> start(s, c.str("task_id"), "tasks"));
        server.on("v5/NewRedKanKan/adlickstartSign.json", (c, s) -> start(s, c.str("task_id"), "sign_tasks"));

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

        // BrowseEarnReward: the task's coins, once a day, when its time was browsed; a sign-in
        // browse task so reports the browsing the sign-in day waits for (TaskRoutes.signIn).
        server.on("v5/NewRedKanKan/adlickend.json", (c, s) -> end(s, c.str("task_id"), "tasks", ACTION));
        server.on("v5/NewRedKanKan/adlickendSign.json", (c, s) -> end(s, c.str("task_id"), "sign_tasks", SIGN));
    }

    /** Today's tasks of one list of data/browse_earn.json (BrowseEarnTask), those paid marked done. */
    private static Object list(ServerState s, String title, String tasks, String prefix) {
        ServerState.Account a = s.current();
        JsonObject data = Json.dataObject("browse_earn.json");
        JsonArray list = new JsonArray();
        int done = 0;
        for (JsonElement e : data.getAsJsonArray(tasks)) {
            JsonObject t = e.getAsJsonObject();
            boolean paid = a != null && TaskRoutes.claimedToday(s, a, prefix + t.get("id").getAsString());
            if (paid) done++;
            list.add(Json.GSON.toJsonTree(Json.obj("task_id", t.get("id").getAsString(), "title", t.get("title").getAsString(),
                    "score", t.get("score").getAsString(), "status", paid ? 1 : 0)));
        }
        return Json.ok(Json.obj("title", data.get(title).getAsString(), "complete_num", done, "total_num", list.size(), "list", list));
    }

    /** Starts a task of the list (BrowseEarnData): the server's clock starts. */
    private static Object start(ServerState s, String id, String tasks) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        JsonObject t = task(id, tasks);
        if (t == null) return Json.fail(200404, "任务不存在");
        synchronized (s) {
            a.lastClaimAt.put(ACTION + id, s.now());
        }
        return Json.ok(Json.obj("task_id", id, "url", t.get("url").getAsString(),
                "title", t.get("title").getAsString(), "stay_time", t.get("stay_time").getAsInt()));
    }

    /** Pays a browsed task of the list (BrowseEarnReward), once a day under prefix + id. */
    private static Object end(ServerState s, String id, String tasks, String prefix) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        JsonObject t = task(id, tasks);
        if (t == null) return Json.fail(200404, "任务不存在");
        if (remain(s, a, t) != 0) return Json.fail(200406, "任务未完成");
        synchronized (s) {
            if (!s.claimOncePerDay(a, prefix + id)) return Json.fail(200002, "奖励已经领取过了");
        }
        int score = t.get("score").getAsInt();
        s.credit(a, score, 0, t.get("title").getAsString());
        synchronized (s) {
            return Json.ok(Json.obj("score", String.valueOf(score), "money", "0", "total_score", a.score, "total_red", a.red));
        }
    }

    /** Whether a sign-in browse task was browsed today. */
    static boolean signBrowsed(ServerState s, ServerState.Account a) {
        for (JsonElement e : Json.dataObject("browse_earn.json").getAsJsonArray("sign_tasks")) {
            if (TaskRoutes.claimedToday(s, a, SIGN + e.getAsJsonObject().get("id").getAsString())) return true;
        }
        return false;
    }

    /** Seconds of the sign-in browse task (a sign day's browse_reward_stay_time). */
    static int signStay() {
        return Json.dataObject("browse_earn.json").getAsJsonArray("sign_tasks").get(0).getAsJsonObject().get("stay_time").getAsInt();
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

    /** The task (browse or sign-in browse) of data/browse_earn.json with this id, or null. */
    private static JsonObject task(String id) {
        JsonObject t = task(id, "tasks");
        return t != null ? t : task(id, "sign_tasks");
    }

    /** The task of one list of data/browse_earn.json with this id, or null. */
    private static JsonObject task(String id, String tasks) {
        for (JsonElement e : Json.dataObject("browse_earn.json").getAsJsonArray(tasks)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
