package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Timed red packets (v5/TimingRedBag/*, v17/task/timeRed.json): one packet opens each
 * interval of the reward action time_packet_reward (data/rewards.json); the account takes it once,
 * then the next one counts down from that claim.
 */
final class ClockRoutes {

    static final String ACTION = "time_packet_reward";

    private ClockRoutes() {
    }

    static void register(TestServer server) {
        // ResponseConfig: when the next packet opens (epoch seconds).
        server.on("v5/TimingRedBag/initinfo.json", (c, s) -> {
            ServerState.Account a = s.current();
            long left = a == null ? 0 : s.secondsUntil(a, ACTION, interval());
            // An open packet: the next one follows a whole interval after it is taken.
            return Json.ok(Json.obj("rule_url", "", "next_time", s.now() / 1000 + (left > 0 ? left : interval()),
                    "today_count", left > 0 ? 1 : 0));
        });

        // ClockPacketTask: the packet of now, open (1) or taken (2).
        server.on("v17/task/timeRed.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            return Json.ok(task(s, a));
        });

        // The packet taken last (RewardHisItem).
        server.on("v5/TimingRedBag/receiveList.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            Long last;
            synchronized (s) {
                last = a.lastClaimAt.get(ACTION);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if (last != null) list.add(Json.obj("id", String.valueOf(last), "title", rule().get("title").getAsString(),
                    "score", String.valueOf(RewardRoutes.amount(rule(), "score")), "add_time", last / 1000));
            return Json.ok(list);
        });

        // Debug page (清理打卡红包数据, and its 全部数据 button alike): forgets the packet the reader took, so one is open now.
        server.on("v5/TimingRedBag/clear.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                a.lastClaimAt.remove(ACTION);
            }
            return Json.ok(new ArrayList<>());
        });

        // LuckDrawResult: takes the open packet, once.
        server.on("v5/TimingRedBag/receiveReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            if (!s.claimTimed(a, ACTION, interval())) return Json.fail(200004, "红包还未开启，请稍后再来");
            int score = RewardRoutes.amount(rule(), "score");
            s.credit(a, score, 0);
            return Json.ok(Json.obj("score", String.valueOf(score), "title", rule().get("title").getAsString()));
        });
    }

    static Map<String, Object> task(ServerState s, ServerState.Account a) {
        long left = s.secondsUntil(a, ACTION, interval());
        return Json.obj("date", s.today().toString(), "hour_index", String.valueOf(java.time.Instant.ofEpochMilli(s.now())
                        .atZone(java.time.ZoneId.systemDefault()).getHour()),
                "status", left > 0 ? 2 : 1, "score", String.valueOf(RewardRoutes.amount(rule(), "score")));
    }

    private static JsonObject rule() {
        return RewardRoutes.rule(ACTION);
    }

    static long interval() {
        return rule().get("interval_seconds").getAsLong();
    }
}
