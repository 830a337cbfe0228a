package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Walk and earn (StepExchangeActivity): the reader's steps of the day (the count data/steps.json
 * gives each reader, as no step report reaches this server), the day's ranking among the walkers
 * of that file, and the exchange of the day's steps (up to the daily limit) for coins, once a day.
 */
final class StepRoutes {

    static final String ACTION = "step_exchange";

    private StepRoutes() {
    }

    static void register(TestServer server) {
        // StepConfig: score is what the exchange pays (or paid) today.
        server.on("v17/Step/info.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject cfg = Json.dataObject("steps.json");
            int steps = cfg.get("reader_step").getAsInt();
            return Json.ok(Json.obj("today_step", steps, "exchange_step", TaskRoutes.claimedToday(s, a, ACTION) ? exchangeable(cfg) : 0,
                    "max_step", cfg.get("max_step").getAsInt(), "score", String.valueOf(score(cfg))));
        });

        // StepRnk: the walkers and the reader, most steps first.
        server.on("v17/Step/rank.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject cfg = Json.dataObject("steps.json");
            int mine = cfg.get("reader_step").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            int rank = 1;
            for (JsonElement e : cfg.getAsJsonArray("walkers")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("step").getAsInt() > mine) rank++;
                list.add(Json.obj("nickname", w.get("nickname").getAsString(), "avatar", s.baseUrl() + "/files/thumb.png", "step", w.get("step").getAsInt()));
            }
            synchronized (s) {
                list.add(Json.obj("nickname", a.nickname, "avatar", a.avatar, "step", mine));
            }
            list.sort((x, y) -> Integer.compare((Integer) y.get("step"), (Integer) x.get("step")));
            return Json.ok(Json.obj("my_rank", rank, "my_step", mine, "list", list));
        });

        // The exchange: the day's steps up to the limit, unit_score coins per full step_unit.
        server.on("v17/UserRed/doCard.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject cfg = Json.dataObject("steps.json");
            int score = score(cfg);
            if (score <= 0) return Json.fail(200005, "步数不足" + cfg.get("step_unit").getAsInt() + "步，无法兑换");
            if (!s.claimOncePerDay(a, ACTION)) return Json.fail(200002, "今日步数已兑换");
            return RewardRoutes.pay(s, a, ACTION, "步数兑换", score, 0);
        });
    }

    private static int exchangeable(JsonObject cfg) {
        return Math.min(cfg.get("reader_step").getAsInt(), cfg.get("max_step").getAsInt());
    }

    private static int score(JsonObject cfg) {
        return exchangeable(cfg) / cfg.get("step_unit").getAsInt() * cfg.get("unit_score").getAsInt();
    }
}
