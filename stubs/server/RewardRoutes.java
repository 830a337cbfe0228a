package server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Rewards: task and sign-in claims (toGetReward), doubling, reading rewards per article,
 * gold eggs, video rewards and the home reward widgets. Every paid reward goes into the
 * account's coins (and red-packet money) in {@link ServerState}; amounts come from
 * data/rewards.json and data/sign.json.
 */
final class RewardRoutes {

    static final String SIGN_ACTION = "sign_reward_action";

    private RewardRoutes() {
    }

    static void register(TestServer server) {
        server.on("v5/CommonReward/toGetReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String action = c.str("action");
            if (action.isEmpty()) return Json.fail(200400, "参数错误");
            // A task's claim names the task's own reward action in param.
            if (c.str("param").contains("reward_action")) {
                action = com.google.gson.JsonParser.parseString(c.str("param")).getAsJsonObject().get("reward_action").getAsString();
            }
            if (SIGN_ACTION.equals(action)) return TaskRoutes.signIn(s, a, c.integer("extra", 0));
            JsonObject rule = rule(action);
            if (rule.has("daily") && rule.get("daily").getAsBoolean() && !s.claimOncePerDay(a, action)) {
                return Json.fail(200002, "今天已经领取过了");
            }
            if (rule.has("interval_seconds") && !s.claimTimed(a, action, rule.get("interval_seconds").getAsLong())) {
                return Json.fail(200004, "倒计时还未结束，请稍后再来");
            }
            return pay(s, a, action, rule.get("title").getAsString(), amount(rule, "score"), amount(rule, "red"));
        });

        // Doubling pays the action's amount once more.
        server.on("/v5/CommonReward/toDouble.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String action = c.str("action");
            if (action.isEmpty()) return Json.fail(200400, "参数错误");
            if (!s.claimOncePerDay(a, "double:" + action + ":" + c.str("index", "0"))) {
                return Json.fail(200002, "已经翻倍过了");
            }
            JsonObject rule = rule(action);
            return pay(s, a, action, "翻倍奖励", amount(rule, "score"), amount(rule, "red"));
        });

        server.on("v5/article/complete.json", (c, s) -> read(s, c.str("id")));
        server.on("v5/article/kyComplete.json", (c, s) -> read(s, c.str("id")));

        // Home read-reward widget: the next withdraw goal against the coins.
        server.on("v17/Article/readReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            int score = a == null ? 0 : a.score;
            return Json.ok(Json.obj("total_score", String.valueOf(score), "score", "3000",
                    "action", score >= 3000 ? "withdraw" : "read", "img", s.baseUrl() + "/files/thumb.png"));
        });

        // The amount a rewarded video will pay, shown before it plays.
        server.on("v5/AdDetail/highCacheShow.json", (c, s) -> {
            int score = amount(Json.dataObject("rewards.json").getAsJsonObject("video_reward"), "score");
            return Json.ok(Json.obj("score", score, "label_str", "+" + score + "青豆", "button_text", "看视频领" + score + "青豆"));
        });

        server.on("v17/Ad/getReward.json", (c, s) -> videoReward(s, true));
        server.on("/v5/Article/getVideoReward.json", (c, s) -> videoReward(s, false));
        server.on("v5/RotaryTable/toTurnDouble.json", (c, s) -> videoReward(s, false));

        // Treasure box of the short video page and the task center (ShortVideoBox).
        server.on("/v17/SmallVideo/getTreasureBox.json", (c, s) -> Json.ok(box(s, s.current())));
        server.on("v17/SmallVideo/clickReduceTime.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject box = Json.dataObject("rewards.json").getAsJsonObject("box");
            s.shorten(a, box.get("action").getAsString(), box.get("reduce_second").getAsLong());
            return Json.ok(box(s, a));
        });

        // Home title countdown reward (HomeTitleV212Bean type 1): seconds left until it can be claimed.
        server.on("v17/Article/getRightCorner.json", (c, s) -> {
            ServerState.Account a = s.current();
            String action = Json.dataObject("rewards.json").getAsJsonObject("corner").get("action").getAsString();
            long left = a == null ? 0 : s.secondsUntil(a, action, rule(action).get("interval_seconds").getAsLong());
            return Json.ok(Json.obj("type", 1, "last_sec", left, "reward_action", action,
                    "img_url", s.baseUrl() + "/files/thumb.png", "scene_id", "011"));
        });

        // Daily withdraw float: progress of today's small videos towards its reward (DailyWithdrawConfig).
        server.on("v17/CashRed/getAlertFloat.json", (c, s) -> dailyWithdraw(s, s.current(), 0));
        server.on("v17/CashRed/countSmallVideo.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                a.videosToday = s.today().equals(a.videosDay) ? a.videosToday + 1 : 1;
                a.videosDay = s.today();
            }
            return dailyWithdraw(s, a, 0);
        });
        server.on("v17/CashRed/sendSmallVideoRewardAction.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String action = c.str("reward_action");
            int target = Json.dataObject("rewards.json").getAsJsonObject("daily_withdraw").get("target_videos").getAsInt();
            synchronized (s) {
                int videos = s.today().equals(a.videosDay) ? a.videosToday : 0;
                if (videos < target) return Json.fail(200005, "再看" + (target - videos) + "个视频即可领取");
            }
            if (action.isEmpty() || !s.claimOncePerDay(a, action)) return Json.fail(200002, "今天已经领取过了");
            // The app sends the amount it showed; never more than the action pays.
            int score = Math.min(Math.max(c.integer("score", 0), 0), amount(rule(action), "score"));
            s.credit(a, score, 0);
            return dailyWithdraw(s, a, score);
        });

        // Lucky wheel (LotteryConfig): the prizes of data/rewards.json.
        server.on("v17/CashRed/getLuckDisk.json", (c, s) -> Json.ok(Json.obj("id", "1", "title", "幸运转盘",
                "num", 1, "action", "rotary_reward", "list", Json.data("rewards.json", s.baseUrl()).getAsJsonObject().get("lottery"))));

        // Timer reward dialogs after reading: none pending on this server (TimerClickResult).
        server.on("v17/article/readTimeRewardDialog.json", (c, s) -> Json.ok(Json.obj()));

        // Gold egg: one is ready every few reading rounds.
        server.on("v5/Timer/info.json", (c, s) -> Json.ok(goldEgg(s, s.current())));
        server.on("v5/Timer/getRewardType.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject egg = Json.dataObject("rewards.json").getAsJsonObject("gold_egg");
            int every = egg.get("every_rounds").getAsInt();
            synchronized (s) {
                if (a.rounds < every) return Json.ok(Json.obj("has_timer_reward", 0));
                a.rounds -= every;
            }
            int score = egg.get("score").getAsInt();
            s.credit(a, score, 0);
            return Json.ok(Json.obj("has_timer_reward", 1, "timer_reward",
                    Json.obj("type", 1, "score", score, "title", "恭喜获得金蛋奖励", "desc", "+" + score + "青豆")));
        });
    }

    /** Treasure box state (ShortVideoBox): counting down after each opening, limited per day. */
    private static Map<String, Object> box(ServerState s, ServerState.Account a) {
        JsonObject box = Json.dataObject("rewards.json").getAsJsonObject("box");
        String action = box.get("action").getAsString();
        long left = a == null ? 0 : s.secondsUntil(a, action, rule(action).get("interval_seconds").getAsLong());
        return Json.obj("status", 1, "count_down", left, "reduce_second", box.get("reduce_second").getAsLong(),
                "surplus", box.get("opens_per_day").getAsInt(),
                "button_text", left > 0 ? "看视频减少" + box.get("reduce_second").getAsLong() + "秒" : "开宝箱",
                "next_receive_red_config", String.valueOf(amount(rule(action), "score")),
                "next_receive_red_label_config", "+" + amount(rule(action), "score") + "青豆",
                "youth_media_config", Json.obj("media_mixed_position_id", box.get("position_id").getAsString(),
                        "media_scene_id", box.get("scene_id").getAsString()));
    }

    /** Daily withdraw float (DailyWithdrawConfig); score is what was just paid. */
    private static Map<String, Object> dailyWithdraw(ServerState s, ServerState.Account a, int paid) {
        JsonObject cfg = Json.dataObject("rewards.json").getAsJsonObject("daily_withdraw");
        int target = cfg.get("target_videos").getAsInt();
        synchronized (s) {
            int videos = a != null && s.today().equals(a.videosDay) ? a.videosToday : 0;
            return Json.ok(Json.obj(
                    "score", paid > 0 ? String.valueOf(paid) : cfg.get("score").getAsString(),
                    "score_label", "青豆",
                    "total_score", String.valueOf(a == null ? 0 : a.score),
                    "red_packet", "0",
                    "total_red", String.valueOf(a == null ? 0 : a.red),
                    "show_score", String.valueOf(Math.min(videos, target)) + "/" + target,
                    "reward_action", cfg.get("reward_action").getAsString(),
                    "dialog_status", videos >= target ? "1" : "0",
                    "show_surprise_red", "0"));
        }
    }

    /** The reward rule of an action (data/rewards.json), or the default one. */
    static JsonObject rule(String action) {
        JsonObject rewards = Json.dataObject("rewards.json");
        JsonObject actions = rewards.getAsJsonObject("actions");
        return actions.has(action) ? actions.getAsJsonObject(action) : rewards.getAsJsonObject("default");
    }

    static int amount(JsonObject rule, String key) {
        return rule.has(key) ? rule.get(key).getAsInt() : 0;
    }

    /** Pays coins and money and answers the reward dialog info (HttpDialogRewardInfo). */
    static Map<String, Object> pay(ServerState s, ServerState.Account a, String action, String title, int score, int red) {
        s.credit(a, score, red);
        synchronized (s) {
            return Json.ok(Json.obj(
                    "action", action,
                    "title", title,
                    "score", String.valueOf(score),
                    "score_label", "青豆",
                    "red_packet", red > 0 ? ServerState.yuan(red) : "",
                    "red_packet_str", red > 0 ? ServerState.yuan(red) + "元" : "",
                    "total_score", a.score,
                    "total_red", a.red,
                    "user_score_title", "我的青豆",
                    "user_score_str", String.valueOf(a.score),
                    "user_score_unit", "青豆"));
        }
    }

    /** One reading round of an article (RewardBean). */
    private static Object read(ServerState s, String articleId) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        if (articleId.isEmpty()) return Json.fail(200400, "参数错误");
        JsonObject read = Json.dataObject("rewards.json").getAsJsonObject("read");
        int maxRounds = read.get("rounds_per_article").getAsInt();
        int maxArticles = read.get("max_article").getAsInt();
        int round = s.articlesToday(a) >= maxArticles ? 0 : s.readRound(a, articleId, maxRounds);
        int score = round == 0 ? 0 : read.get("score").getAsInt();
        if (score > 0) s.credit(a, score, 0);
        int today = s.articlesToday(a);
        Map<String, Object> egg = goldEgg(s, a);
        synchronized (s) {
            return Json.ok(Json.obj(
                    "read_score", String.valueOf(score),
                    "reward_timer_num", read.get("timer_seconds").getAsInt(),
                    "complete", round == 0 || round == maxRounds ? 1 : 0,
                    "times_title", "今日已完成" + today + "/" + maxArticles + "篇",
                    "max_article", today >= maxArticles ? 1 : 0,
                    "max_video", 0,
                    "score_show", "1",
                    "user_score_title", "我的青豆",
                    "user_score_str", String.valueOf(a.score),
                    "user_score_unit", "青豆",
                    // Limits of the ad offered after a read reward; no button: none is offered.
                    "ad_dialog", Json.obj("min_ecpm", 10, "times_limit", 5),
                    "has_timer_reward", egg.get("has_timer_reward"),
                    "timer_num", egg.get("timer_num"),
                    "timer_total", egg.get("timer_total")));
        }
    }

    /** Gold egg progress (RewardGoldEgg): ready when enough reading rounds were done. */
    private static Map<String, Object> goldEgg(ServerState s, ServerState.Account a) {
        JsonObject egg = Json.dataObject("rewards.json").getAsJsonObject("gold_egg");
        int every = egg.get("every_rounds").getAsInt();
        int rounds;
        synchronized (s) {
            rounds = a == null ? 0 : a.rounds;
        }
        return Json.obj("has_timer_reward", rounds >= every ? 1 : 0, "timer_num", Math.min(rounds, every),
                "timer_total", every, "score", egg.get("score").getAsInt(), "title", "金蛋奖励");
    }

    /** A finished rewarded video pays the video reward (DialogInfo / DialogInfoConvert). */
    private static Object videoReward(ServerState s, boolean withTitle) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        int score = amount(Json.dataObject("rewards.json").getAsJsonObject("video_reward"), "score");
        s.credit(a, score, 0);
        return Json.ok(Json.obj("score", score, "title", withTitle ? "恭喜获得" + score + "青豆" : "视频奖励",
                "desc", "+" + score + "青豆"));
    }
}
