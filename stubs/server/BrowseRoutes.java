package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Ad browse tasks (v5/nameless/*): the list of tasks the account has not been paid for
 * (data/browse_tasks.json), the start of a task with its rules, each page read, and the award,
 * paid once per task when all its pages were read. Also the task wall (v17/IntegralWall/*): its app
 * and browse tasks (data/market_tasks.json) with the account's paid ones marked done, the pages a
 * browse task was browsed, and a task's award, once (a browse task's once its pages were browsed).
 */
final class BrowseRoutes {

    private BrowseRoutes() {
    }

    static void register(TestServer server) {
        // BrowseTaskList: the unpaid tasks, their total stay time and total coins.
        server.on("v5/Nameless/getAwardBrowseTaskList.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonArray list = new JsonArray();
            int time = 0;
            int money = 0;
            for (JsonElement e : Json.dataObject("browse_tasks.json").getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                synchronized (s) {
                    if (a.browsePaid.contains(t.get("id").getAsString())) continue;
                }
                list.add(Json.GSON.toJsonTree(Json.obj("id", t.get("id").getAsString(), "title", t.get("title").getAsString(),
                        "url", t.get("url").getAsString(), "score", t.get("score").getAsInt())));
                time += t.getAsJsonArray("rule").get(0).getAsJsonObject().get("stop_time").getAsInt() * t.get("see_num").getAsInt();
                money += t.get("score").getAsInt();
            }
            if (list.size() == 0) return Json.fail(200301, "浏览任务已全部完成");
            return Json.ok(Json.obj("list", list, "total_time", time, "total_money", money));
        });

        // BrowseTaskDetail: starts the task (pages read so far are kept) and gives its rules.
        server.on("v5/nameless/adlickstart.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject t = task(c.str("task_id"));
            if (t == null) return Json.fail(200404, "任务不存在");
            JsonObject detail = new JsonObject();
            synchronized (s) {
                a.browsePages.putIfAbsent(c.str("task_id"), 0);
                detail.addProperty("banner_id", c.str("task_id"));
                detail.addProperty("task_score", t.get("score").getAsInt());
                detail.addProperty("comtele_state", a.browsePaid.contains(c.str("task_id")) ? 1 : 0);
                detail.addProperty("see_num", t.get("see_num").getAsInt());
                detail.addProperty("read_num", a.browsePages.get(c.str("task_id")));
            }
            detail.add("rule", t.get("rule"));
            for (Map.Entry<String, JsonElement> e : t.entrySet()) {
                if (e.getKey().startsWith("extra_")) detail.add(e.getKey(), e.getValue());
            }
            return Json.ok(detail);
        });

        // BrowseTaskStatus: one more page of a started task read.
        server.on("v5/nameless/bannerstatus.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject t = task(c.str("task_id"));
            if (t == null) return Json.fail(200404, "任务不存在");
            int total = t.get("see_num").getAsInt();
            synchronized (s) {
                Integer read = a.browsePages.get(c.str("task_id"));
                if (read == null) return Json.fail(200405, "任务未开始");
                read = Math.min(total, read + 1);
                a.browsePages.put(c.str("task_id"), read);
                return Json.ok(Json.obj("read_num", read, "see_num", total));
            }
        });

        // BrowseTaskAward: the task's coins plus the extra clicks (up to the task's limit), once.
        server.on("v5/nameless/adlickend.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String id = c.str("task_id");
            JsonObject t = task(id);
            if (t == null) return Json.fail(200404, "任务不存在");
            int clicks = c.integer("task_click", 0) == 1
                    ? Math.max(0, Math.min(c.integer("task_click_num", 0), t.get("extra_click_num").getAsInt())) : 0;
            int clickScore = clicks * t.get("extra_click_score").getAsInt();
            synchronized (s) {
                Integer read = a.browsePages.get(id);
                if (read == null || read < t.get("see_num").getAsInt()) return Json.fail(200406, "任务未完成");
                if (!a.browsePaid.add(id)) return Json.fail(200002, "奖励已经领取过了");
            }
            int score = t.get("score").getAsInt() + clickScore;
            s.credit(a, score, 0);
            return Json.ok(Json.obj("score", score, "click_score", clickScore));
        });
        registerMarket(server);
    }

    private static void registerMarket(TestServer server) {
        server.on("v17/IntegralWall/index.json", (c, s) -> Json.ok(marketMain(s, s.current())));

        // Exposures and clicks (with the click's state) of the wall's tasks, kept per account.
        server.on("v17/IntegralWall/postExposure.json", (c, s) -> marketReport(s, c.str("market_task", "{}"), "exposure"));
        server.on("v17/IntegralWall/postClick.json", (c, s) -> marketReport(s, c.str("market_task", "{}"), "click:" + c.str("state")));
        server.on("v17/IntegralWall/postBrowse.json", (c, s) -> marketBrowse(s, c.str("id")));
        // An app of a task installed; and, when the wall loads, the tasks whose apps are installed (a JSON list).
        server.on("v17/IntegralWall/postDownload.json", (c, s) -> marketReport(s, c.str("market_task", "{}"), "install"));
        server.on("v17/IntegralWall/postInstall.json", (c, s) -> {
            Object answer = Json.fail(200404, "任务不存在");
            for (JsonElement task : com.google.gson.JsonParser.parseString(c.str("market_tasks", "[]")).getAsJsonArray()) {
                Object one = marketReport(s, task.toString(), "installed");
                if (Boolean.TRUE.equals(((Map<?, ?>) one).get("success"))) answer = one;
            }
            return answer;
        });

        // The task comes as the app's JSON of it; the server pays its own score for it.
        server.on("v17/IntegralWall/postReceiveAward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonElement sent = com.google.gson.JsonParser.parseString(c.str("market_task", "{}"));
            String id = sent.isJsonObject() && sent.getAsJsonObject().has("taskId") ? sent.getAsJsonObject().get("taskId").getAsString() : "";
            JsonObject task = null;
            for (JsonElement e : Json.dataObject("market_tasks.json").getAsJsonArray("tasks")) {
                if (e.getAsJsonObject().get("taskId").getAsString().equals(id)) task = e.getAsJsonObject();
            }
            if (task == null) return Json.fail(200404, "任务不存在");
            synchronized (s) {
                // A browse task pays only once its pages were browsed.
                if (a.marketBrowsed.getOrDefault(id, 0) < browseTotal(task)) return Json.fail(200406, "任务未完成");
                if (!a.marketPaid.add(id)) return Json.fail(200002, "奖励已经领取过了");
            }
            s.credit(a, task.get("taskScore").getAsInt(), 0);
            return Json.ok(marketMain(s, a));
        });
    }

    /** MarketBrowseReward: one more page of a browse task of the wall browsed, of its total. */
    private static Object marketBrowse(ServerState s, String id) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        JsonObject task = null;
        for (JsonElement e : Json.dataObject("market_tasks.json").getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("taskId").getAsString().equals(id)) task = e.getAsJsonObject();
        }
        if (task == null || browseTotal(task) == 0) return Json.fail(200404, "任务不存在");
        synchronized (s) {
            int read = Math.min(browseTotal(task), a.marketBrowsed.getOrDefault(id, 0) + 1);
            a.marketBrowsed.put(id, read);
            return Json.ok(Json.obj("taskBrowseCompletedCount", read, "taskBrowseTotalCount", browseTotal(task), "score", 0));
        }
    }

    /** The pages a task of the wall asks to browse, 0 for an app task. */
    private static int browseTotal(JsonObject task) {
        return task.has("taskBrowseTotalCount") ? task.get("taskBrowseTotalCount").getAsInt() : 0;
    }

    /** Records a report of a task of the wall (MarketTaskReport JSON) as "taskId event". */
    private static Object marketReport(ServerState s, String sent, String event) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        JsonElement report = com.google.gson.JsonParser.parseString(sent);
        String id = report.isJsonObject() && report.getAsJsonObject().has("taskId") ? report.getAsJsonObject().get("taskId").getAsString() : "";
        boolean known = false;
        for (JsonElement e : Json.dataObject("market_tasks.json").getAsJsonArray("tasks")) {
            known |= e.getAsJsonObject().get("taskId").getAsString().equals(id);
        }
        if (!known) return Json.fail(200404, "任务不存在");
        synchronized (s) {
            a.marketReports.add(id + " " + event);
        }
        return Json.ok(true);
    }

    /** MarketMain: the task wall's tasks, those paid to the account marked complete. */
    private static Object marketMain(ServerState s, ServerState.Account a) {
        JsonObject wall = Json.dataObject("market_tasks.json");
        JsonArray tasks = wall.getAsJsonArray("tasks");
        synchronized (s) {
            for (JsonElement e : tasks) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("taskCompleteStatus", a != null && a.marketPaid.contains(t.get("taskId").getAsString()) ? 1 : 0);
                if (browseTotal(t) > 0) t.addProperty("taskBrowseCompletedCount", a == null ? 0 : a.marketBrowsed.getOrDefault(t.get("taskId").getAsString(), 0));
            }
        }
        return Json.obj("marketTaskList", tasks, "partnerTaskTimeout", wall.get("partnerTaskTimeout").getAsInt(),
                "title", wall.get("title").getAsString());
    }

    /** The task of data/browse_tasks.json with this id, or null. */
    private static JsonObject task(String id) {
        for (JsonElement e : Json.dataObject("browse_tasks.json").getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
