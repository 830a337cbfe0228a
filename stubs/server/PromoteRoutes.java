package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The app-trial task of the ad config (media_config.json promote_media_value_config): a trial of an
 * app downloaded from an ad is paid the config's amount, once a day for each app, up to the
 * config's count of tasks a day.
 */
final class PromoteRoutes {

    static final String ACTION = "promote_media_value";

    private PromoteRoutes() {
    }

    static void register(TestServer server) {
        // TaskCenterItemInfo: what was paid.
        server.on("v17/UserRed/sendActionReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            if (!ACTION.equals(c.str("action"))) return Json.fail(200400, "参数错误");
            JsonObject config = Json.dataObject("media_config.json").getAsJsonObject("promote_media_value_config");
            String extra = c.str("media_extra");
            String app = extra.isEmpty() ? "" : JsonParser.parseString(extra).getAsJsonObject().get("package_name").getAsString();
            if (app.isEmpty()) return Json.fail(200400, "参数错误");
            synchronized (s) {
                long paidToday = a.claimed.entrySet().stream()
                        .filter(e -> e.getKey().startsWith(ACTION + ":") && e.getValue().equals(s.today())).count();
                if (paidToday >= config.get("promote_task_count").getAsInt()) return Json.fail(200002, "今日体验任务已达上限");
                if (!s.claimOncePerDay(a, ACTION + ":" + app)) return Json.fail(200002, "该应用今天已经领取过了");
            }
            int score = config.get("promote_reward_amount").getAsInt();
            s.credit(a, score, 0);
            return Json.ok(Json.obj("score", String.valueOf(score), "title", "体验奖励", "status", 2));
        });
    }
}
