package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Rewards: task and sign-in claims (toGetReward), doubling, reading rewards per article,
 * gold eggs, video rewards and the home reward widgets. Every paid reward goes into the
 * account's coins (and red-packet money) in {@link ServerState}; amounts come from
 * data/rewards.json and data/sign.json.
 */
final class RewardRoutes {

    static final String SIGN_ACTION = "sign_reward_action";
    /** The title reading rounds are recorded under. */
    private static final String READ_TITLE = "阅读奖励";
    /** What the last pre-acquire (v5/AdDetail/highCacheShow.json) offered each reader: the box's claim pays it. */
    private static final Map<ServerState.Account, Integer> OFFERED = new java.util.WeakHashMap<>();

    private RewardRoutes() {
    }

    static void register(TestServer server) {
        server.on("v5/CommonReward/toGetReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String action = c.str("action");
            if (action.isEmpty()) return Json.fail(200400, "参数错误");
            // A video task's claim (param reward_action: its task_action) waits for its number of
            // videos and is paid once a day apart from the other tasks of its action; another
            // task's claim names the task's own reward action in param.
            JsonElement task = c.str("param").startsWith("{") ? JsonParser.parseString(c.str("param")).getAsJsonObject().get("reward_action") : null;
            JsonObject videoTask = task == null ? null : TaskRoutes.videoTask(action, task.getAsString());
            if (task != null && videoTask == null) action = task.getAsString();
            if (SIGN_ACTION.equals(action)) return TaskRoutes.signIn(s, a, c.integer("extra", 0));
            if (NewcomerRoutes.isTask(action)) return NewcomerRoutes.claim(s, a, action);
            if (surprise().get("action").getAsString().equals(action) && !takeSurprise(s, a)) {
                return Json.fail(200002, "惊喜红包已经领取过了");
            }
            JsonObject boxRule = Json.dataObject("rewards.json").getAsJsonObject("box");
            if (boxRule.get("action").getAsString().equals(action)) {
                // The box pays what its dialog offered (the reader's last pre-acquire), else its rule.
                Integer offered;
                synchronized (s) {
                    offered = OFFERED.get(a);
                }
                Map<String, Object> paid = byRule(s, a, action, action, offered != null ? offered : amount(rule(action), "score"));
                if ((boolean) paid.get("success")) {
                    synchronized (s) {
                        OFFERED.remove(a);
                    }
                }
                return paid;
            }
            JsonObject rule = rule(action);
            if (rule.has("read_articles") && s.articlesToday(a) < rule.get("read_articles").getAsInt()) {
                return Json.fail(200005, "再读" + (rule.get("read_articles").getAsInt() - s.articlesToday(a)) + "篇即可领取");
            }
            String claim = action;
            if (videoTask != null) {
                int left = videoTask.get("title_total").getAsInt() - TaskRoutes.recordedVideos(s, a);
                if (left > 0) return Json.fail(200005, "再看" + left + "个视频即可领取");
                claim = action + ":" + task.getAsString();
            }
            return byRule(s, a, action, claim);
        });

        // The home title reward (HttpDialogRewardInfo) and a reward video's close (HttpRewardInfo): paid by the action's rule.
        server.on("v17/NewTask/sendHeadReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            if (c.str("action").isEmpty()) return Json.fail(200400, "参数错误");
            return byRule(s, a, c.str("action"), c.str("action"));
        });
        server.on("v17/Rvideo/videoCallback.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            if (c.str("action").isEmpty()) return Json.fail(200400, "参数错误");
            Map<String, Object> paid = byRule(s, a, c.str("action"), c.str("action"));
            if (!(boolean) paid.get("success")) return paid;
            @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) paid.get("items");
            return Json.ok(Json.obj("score", info.get("score"), "red_packet", info.get("red_packet"),
                    "total_score", info.get("total_score"), "total_red", info.get("total_red"), "dialog", null));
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

        server.on("v5/article/complete.json", (c, s) -> read(s, c.str("id"),
                Json.dataObject("rewards.json").getAsJsonObject("read").get("circle_jump")));
        server.on("v5/article/kyComplete.json", (c, s) -> read(s, c.str("id"), null));

        // Home read-reward widget: the next withdraw goal against the coins.
        server.on("v17/Article/readReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            int score = a == null ? 0 : a.score;
            return Json.ok(Json.obj("total_score", String.valueOf(score), "score", "3000",
                    "action", score >= 3000 ? "withdraw" : "read", "img", s.baseUrl() + "/files/thumb.png"));
        });

        // The amount a rewarded video will pay, shown before it plays: the box's when the video is
        // the box's (next_media_extra names its position), else the video reward. It stays the
        // reader's offer, which the box's claim pays.
        server.on("v5/AdDetail/highCacheShow.json", (c, s) -> {
            JsonObject rewards = Json.dataObject("rewards.json");
            com.google.gson.JsonElement extra = com.google.gson.JsonParser.parseString(c.str("next_media_extra", "{}"));
            boolean box = extra.isJsonObject() && extra.getAsJsonObject().has("position_id")
                    && extra.getAsJsonObject().get("position_id").getAsString().equals(rewards.getAsJsonObject("box").get("position_id").getAsString());
            int score = box ? amount(rule(rewards.getAsJsonObject("box").get("action").getAsString()), "score")
                    : amount(rewards.getAsJsonObject("video_reward"), "score");
            ServerState.Account a = s.current();
            if (a != null) {
                synchronized (s) {
                    OFFERED.put(a, score);
                }
            }
            return Json.ok(Json.obj("score", score, "label_str", "+" + score + "青豆", "button_text", "看视频领" + score + "青豆"));
        });

        server.on("v17/Ad/getReward.json", (c, s) -> videoReward(s, true));
        server.on("/v5/Article/getVideoReward.json", (c, s) -> videoReward(s, false));
        server.on("v5/RotaryTable/toTurnDouble.json", (c, s) -> videoReward(s, false));
        server.on("v5/Game/GameVideoReward.json", (c, s) -> videoReward(s, true));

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

        // Simple ad task (SimpleTaskData): clicks counted today against the day's number, each paid once.
        server.on("v17/CashRed/getAdCountsData.json", (c, s) -> Json.ok(simpleTask(s, s.current())));
        server.on("v17/CashRed/setAdCounts.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                Map<String, Object> task = simpleTask(s, a);
                int count = (int) task.get("count");
                if (count >= (int) task.get("total")) return Json.fail(200002, "今日点击广告任务已完成，明天再来吧");
                s.claimOncePerDay(a, "simple_ad_task:" + (count + 1));
                int score = Integer.parseInt((String) task.get("score"));
                s.credit(a, score, 0);
                return Json.ok(Json.obj("complete_num", count + 1, "available_score", score));
            }
        });

        // 看视频赚青豆 (SimpleMobRoi10Config): a video's coins and the videos left today; each watched video paid up to the day's number.
        server.on("/v17/CashRed/getWatchAdData.json", (c, s) -> Json.ok(watchAd(s, s.current())));
        server.on("/v17/CashRed/sendWatchAdReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                Map<String, Object> task = watchAd(s, a);
                int surplus = (int) task.get("surplus");
                if (surplus <= 0) return Json.fail(200002, "今日次数已用完，明天再来吧");
                int total = Json.dataObject("rewards.json").getAsJsonObject("watch_ad").get("videos_per_day").getAsInt();
                s.claimOncePerDay(a, "watch_ad:" + (total - surplus + 1));
                s.credit(a, (int) task.get("score"), 0, "看视频赚青豆");
                // TaskCenterItemInfo: the task, done (status 2) at the day's number.
                return Json.ok(Json.obj("id", task.get("id"), "title", "看视频赚青豆", "score", String.valueOf(task.get("score")),
                        "red_packet", 0, "reward_action", task.get("reward_action"), "status", surplus == 1 ? 2 : 0));
            }
        });

        // Reward records (Record): what was paid to the reader, newest first, in coins (type 0) or money (type 1).
        server.on("v17/Ad/getReadDetailList.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            boolean money = c.integer("type", 0) == 1;
            int page = Math.max(1, c.integer("page", 1));
            int size = Math.max(1, c.integer("page_size", 20));
            java.util.List<Object> list = new java.util.ArrayList<>();
            long total = 0;
            synchronized (s) {
                for (int i = a.records.size() - 1; i >= 0; i--) {
                    Map<String, Object> r = a.records.get(i);
                    int amount = (int) r.get(money ? "red" : "score");
                    if (amount <= 0) continue;
                    total += amount;
                    list.add(Json.obj("title", r.get("title"), "score", money ? ServerState.yuan(amount) : String.valueOf(amount),
                            "add_time", r.get("add_time")));
                }
            }
            int from = Math.min(list.size(), (int) Math.min(Integer.MAX_VALUE, (long) (page - 1) * size));
            return Json.ok(Json.obj("total_score", money ? ServerState.yuan((int) total) : String.valueOf(total),
                    "list", list.subList(from, (int) Math.min(list.size(), (long) from + size))));
        });

        // Today's reading (ReadSchedule): articles completed of the day's number and the coins today's rounds paid.
        server.on("v17/Ad/getReadToday.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            int score = 0;
            synchronized (s) {
                for (Map<String, Object> r : a.records) {
                    java.time.LocalDate day = java.time.Instant.ofEpochSecond((long) r.get("add_time")).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                    if (READ_TITLE.equals(r.get("title")) && day.equals(s.today())) score += (int) r.get("score");
                }
            }
            return Json.ok(Json.obj("read_num", s.articlesToday(a), "total_num",
                    Json.dataObject("rewards.json").getAsJsonObject("read").get("max_article").getAsInt(), "score", String.valueOf(score)));
        });

        // Daily withdraw float: progress of today's small videos towards its reward (DailyWithdrawConfig).
        server.on("v17/CashRed/getAlertFloat.json", (c, s) -> dailyWithdraw(s, s.current(), 0, false));
        server.on("v17/CashRed/countSmallVideo.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                a.videosToday = s.today().equals(a.videosDay) ? a.videosToday + 1 : 1;
                a.videosDay = s.today();
                // The video that reaches the lottery step earns a draw.
                if (a.videosToday == Json.dataObject("rewards.json").getAsJsonObject("daily_withdraw").get("lottery_videos").getAsInt()) {
                    a.luckDraws++;
                }
            }
            return dailyWithdraw(s, a, 0, true);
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
            return dailyWithdraw(s, a, score, false);
        });

        // Lucky wheel (LotteryConfig): the prizes of data/rewards.json.
        server.on("v17/CashRed/getLuckDisk.json", (c, s) -> Json.ok(luckDisk(s, s.current())));

        // A draw (LuckDrawResult): one of the prizes, at random, paid; each draw the reader earned once.
        server.on("v5/TimingRedBag/luckDraw.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                if (a.luckDraws <= 0) return Json.fail(200002, "暂无抽奖机会");
                a.luckDraws--;
            }
            com.google.gson.JsonArray prizes = Json.dataObject("rewards.json").getAsJsonArray("lottery");
            JsonObject prize = prizes.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(prizes.size())).getAsJsonObject();
            int score = prize.get("score").getAsInt();
            if (score > 0) s.credit(a, score, 0);
            return Json.ok(Json.obj("score", String.valueOf(score), "money", "", "title", prize.get("title").getAsString()));
        });

        // A tap on the reading circle (TimerClickResult): today's reading and its three steps
        // (data/rewards.json read_timer), each 0 not reached, 1 claimable, 2 claimed today.
        server.on("v17/article/readTimeRewardDialog.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            int read = s.articlesToday(a);
            int total = 0;
            int left = 0;
            java.util.List<Object> steps = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : Json.dataObject("rewards.json").getAsJsonArray("read_timer")) {
                String action = e.getAsString();
                JsonObject rule = rule(action);
                int need = rule.get("read_articles").getAsInt();
                int status = TaskRoutes.claimedToday(s, a, action) ? 2 : read >= need ? 1 : 0;
                total += amount(rule, "score");
                if (status != 2) left += amount(rule, "score");
                steps.add(Json.obj("condition", need, "score", amount(rule, "score"), "status", status,
                        "reward_action", action, "send_reward_action", ""));
            }
            return Json.ok(Json.obj("dialog_info", Json.obj("read_article_num", read, "reqd_time", s.readSecondsToday(a),
                    "read_article_new_score", total, "next_day_decute_score", left, "task_list", steps)));
        });

        // Gold egg: one is ready every few reading rounds.
        server.on("v5/Timer/info.json", (c, s) -> Json.ok(goldEgg(s, s.current())));
        server.on("v5/Timer/getRewardType.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject egg = Json.dataObject("rewards.json").getAsJsonObject("gold_egg");
            int every = egg.get("every_rounds").getAsInt();
            int score;
            synchronized (s) {
                // An egg opened and not taken stays the waiting one; a new one takes its rounds.
                if (a.goldEggOpened == 0) {
                    if (a.rounds < every) return Json.ok(Json.obj("has_timer_reward", 0));
                    a.rounds -= every;
                    a.goldEggOpened = egg.get("score").getAsInt();
                }
                score = a.goldEggOpened;
            }
            return Json.ok(Json.obj("has_timer_reward", 1, "timer_reward",
                    Json.obj("type", 1, "score", score, "title", "恭喜获得金蛋奖励", "desc", "+" + score + "青豆")));
        });
        // Taking the opened egg (RewardGoldEgg): paid once, answered with the next egg's progress.
        server.on("v5/Timer/getReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            int score;
            synchronized (s) {
                score = a.goldEggOpened;
                a.goldEggOpened = 0;
            }
            if (score == 0) return Json.fail(200002, "金蛋已经领取过了");
            s.credit(a, score, 0, "金蛋奖励");
            return Json.ok(goldEgg(s, a));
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

    /** Simple ad task progress: the clicks paid today (one claim a click number) of the day's number. */
    private static Map<String, Object> simpleTask(ServerState s, ServerState.Account a) {
        JsonObject task = Json.dataObject("rewards.json").getAsJsonObject("simple_ad_task");
        int total = task.get("clicks_per_day").getAsInt();
        int count = 0;
        synchronized (s) {
            while (a != null && count < total && s.today().equals(a.claimed.get("simple_ad_task:" + (count + 1)))) count++;
        }
        return Json.obj("count", count, "total", total, "score", task.get("score").getAsString());
    }

    /** 看视频赚青豆 (SimpleMobRoi10Config): data/rewards.json watch_ad, less the videos paid today (one claim a video number). */
    private static Map<String, Object> watchAd(ServerState s, ServerState.Account a) {
        JsonObject task = Json.dataObject("rewards.json").getAsJsonObject("watch_ad");
        int total = task.get("videos_per_day").getAsInt();
        int count = 0;
        synchronized (s) {
            while (a != null && count < total && s.today().equals(a.claimed.get("watch_ad:" + (count + 1)))) count++;
        }
        return Json.obj("id", task.get("id").getAsInt(), "score", task.get("score").getAsInt(),
                "reward_action", task.get("reward_action").getAsString(), "extra_score", 0, "extra_reward_action", "",
                "surplus", total - count, "youth_media_config", task.get("youth_media_config"));
    }

    /** The lucky wheel (LotteryConfig) with the draws the reader has left. */
    private static Map<String, Object> luckDisk(ServerState s, ServerState.Account a) {
        synchronized (s) {
            return Json.obj("id", "1", "title", "幸运转盘", "num", a == null ? 0 : a.luckDraws, "action", "rotary_reward",
                    "list", Json.data("rewards.json", s.baseUrl()).getAsJsonObject().get("lottery"));
        }
    }

    /** The surprise red packet's rule (data/rewards.json daily_withdraw surprise_red). */
    private static JsonObject surprise() {
        return Json.dataObject("rewards.json").getAsJsonObject("daily_withdraw").getAsJsonObject("surprise_red");
    }

    /**
     * Takes one of the surprise red packets offered today (one every every_videos videos counted),
     * each paid once; false when all were taken.
     */
    private static boolean takeSurprise(ServerState s, ServerState.Account a) {
        String action = surprise().get("action").getAsString();
        synchronized (s) {
            int offered = (s.today().equals(a.videosDay) ? a.videosToday : 0) / surprise().get("every_videos").getAsInt();
            for (int k = 1; k <= offered; k++) {
                if (s.claimOncePerDay(a, action + ":" + k)) return true;
            }
            return false;
        }
    }

    /**
     * Daily withdraw float (DailyWithdrawConfig); score is what was just paid. At the lottery step
     * (data/rewards.json) it offers the reader's draw (dialog_status 2), at the target the doubled
     * reward until claimed (1); a video just counted that is the every_videos-th of the day offers
     * the surprise red packet (show_surprise_red 1).
     */
    private static Map<String, Object> dailyWithdraw(ServerState s, ServerState.Account a, int paid, boolean counted) {
        JsonObject cfg = Json.dataObject("rewards.json").getAsJsonObject("daily_withdraw");
        int target = cfg.get("target_videos").getAsInt();
        String action = cfg.get("reward_action").getAsString();
        boolean claimed = a != null && TaskRoutes.claimedToday(s, a, action);
        synchronized (s) {
            int videos = a != null && s.today().equals(a.videosDay) ? a.videosToday : 0;
            boolean lottery = a != null && videos == cfg.get("lottery_videos").getAsInt() && a.luckDraws > 0;
            boolean surprise = counted && videos > 0 && videos % surprise().get("every_videos").getAsInt() == 0;
            return Json.ok(Json.obj(
                    "window", Json.obj("complete_num", Math.min(videos, target), "total_num", target, "title", "每日提现",
                            "image", s.baseUrl() + "/files/thumb.png", "status", claimed ? 0 : 1),
                    "score", paid > 0 ? String.valueOf(paid) : cfg.get("score").getAsString(),
                    "score_label", "青豆",
                    "total_score", String.valueOf(a == null ? 0 : a.score),
                    "red_packet", "0",
                    "total_red", String.valueOf(a == null ? 0 : a.red),
                    "show_score", String.valueOf(Math.min(videos, target)) + "/" + target,
                    "reward_action", action,
                    "dialog_status", lottery ? "2" : videos >= target && !claimed ? "1" : "0",
                    "luck_disk", lottery ? luckDisk(s, a) : null,
                    "double_youth_media_config", cfg.get("double_youth_media_config"),
                    "show_surprise_red", surprise ? "1" : "0",
                    "surprise_youth_media_config", surprise ? surprise().get("youth_media_config") : null));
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

    /** Pays the action by its rule: once a day (claimed under claim) or once an interval where it says so. */
    static Map<String, Object> byRule(ServerState s, ServerState.Account a, String action, String claim) {
        return byRule(s, a, action, claim, amount(rule(action), "score"));
    }

    /** As {@link #byRule(ServerState, ServerState.Account, String, String)}, paying score coins. */
    static Map<String, Object> byRule(ServerState s, ServerState.Account a, String action, String claim, int score) {
        JsonObject rule = rule(action);
        if (rule.has("daily") && rule.get("daily").getAsBoolean() && !s.claimOncePerDay(a, claim)) {
            return Json.fail(200002, "今天已经领取过了");
        }
        if (rule.has("interval_seconds") && !s.claimTimed(a, action, rule.get("interval_seconds").getAsLong())) {
            return Json.fail(200004, "倒计时还未结束，请稍后再来");
        }
        return pay(s, a, action, rule.get("title").getAsString(), score, amount(rule, "red"));
    }

    /** Pays coins and money and answers the reward dialog info (HttpDialogRewardInfo). */
    static Map<String, Object> pay(ServerState s, ServerState.Account a, String action, String title, int score, int red) {
        s.credit(a, score, red, title);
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

    /** One reading round (RewardBean); an article's names where its circle dialog leads ({@code circleJump}). */
    private static Object read(ServerState s, String articleId, Object circleJump) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        if (articleId.isEmpty()) return Json.fail(200400, "参数错误");
        ReaderRoutes.finished(s, a, articleId);
        JsonObject read = Json.dataObject("rewards.json").getAsJsonObject("read");
        int maxRounds = read.get("rounds_per_article").getAsInt();
        int maxArticles = read.get("max_article").getAsInt();
        int round = s.articlesToday(a) >= maxArticles ? 0 : s.readRound(a, articleId, maxRounds);
        int score = round == 0 ? 0 : read.get("score").getAsInt();
        synchronized (s) {
            if (TaskRoutes.week(s).equals(a.promotionWeek)) score *= 2; // the week's coin doubling the reader joined
        }
        if (score > 0) s.credit(a, score, 0, READ_TITLE);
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
                    "timer_total", egg.get("timer_total"),
                    "circle_jump", circleJump));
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
        s.credit(a, score, 0, "视频奖励");
        return Json.ok(Json.obj("score", score, "title", withTitle ? "恭喜获得" + score + "青豆" : "视频奖励",
                "desc", "+" + score + "青豆"));
    }
}
