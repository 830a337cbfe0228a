package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * Task center: the 7-day sign-in calendar (computed from the account's streak and the server
 * date; day rewards from data/sign.json), sign-in itself, the task list (data/task_list.json,
 * its newcomer section by {@link NewcomerRoutes}) and the small task reports.
 */
final class TaskRoutes {

    private TaskRoutes() {
    }

    static void register(TestServer server) {
        server.on("v17/NewTask/getSign.json", (c, s) -> Json.ok(signInfo(s, s.current())));

        server.on("v17/NewTask/getTaskList.json", (c, s) -> {
            JsonObject tasks = Json.data("task_list.json", s.baseUrl()).getAsJsonObject();
            ServerState.Account a = s.current();
            if (a != null) {
                // Daily tasks already claimed today show as done (status 2).
                for (String group : new String[]{"daily", "heard"}) {
                    if (!tasks.has(group)) continue;
                    for (com.google.gson.JsonElement e : tasks.getAsJsonArray(group)) {
                        JsonObject t = e.getAsJsonObject();
                        if (t.has("reward_action") && claimedToday(s, a, t.get("reward_action").getAsString())) {
                            t.addProperty("status", 2);
                        }
                    }
                }
            }
            // The hot-share row's timed red packet counts down from the last one taken.
            for (com.google.gson.JsonElement e : tasks.getAsJsonObject("heard_v3").getAsJsonArray("list")) {
                JsonObject t = e.getAsJsonObject();
                if (!ClockRoutes.ACTION.equals(t.get("action").getAsString())) continue;
                long left = a == null ? 0 : s.secondsUntil(a, ClockRoutes.ACTION, ClockRoutes.interval());
                t.addProperty("total_time", ClockRoutes.interval());
                t.addProperty("countdown", ClockRoutes.interval() - left);
                t.addProperty("status", left > 0 ? 0 : 1);
            }
            NewcomerRoutes.addTo(tasks, s, a);
            // This week's coin doubling (TaskPromotion): joined or not, today's coins and their double.
            JsonObject promotion = Json.dataObject("rewards.json").getAsJsonObject("week_double");
            if (a != null) {
                int today = s.todayScore(a);
                synchronized (s) {
                    promotion.addProperty("is_double", week(s).equals(a.promotionWeek) ? 1 : 0);
                }
                promotion.addProperty("day_score", today);
                promotion.addProperty("day_double_score", today * 2);
                tasks.add("task_promotion", promotion);
            }
            return Json.ok(tasks);
        });

        // Joins this week's coin doubling, once a week.
        server.on("v17/NewTask/setJoinTaskPromotion.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                if (week(s).equals(a.promotionWeek)) return Json.fail(200002, "本周已经参与过了");
                a.promotionWeek = week(s);
            }
            return Json.ok(null);
        });

        server.on("v17/User/userGuideConf.json", (c, s) -> Json.ok(Json.obj("show_share_guide", 0, "user_popup_type", 0)));
        server.on("v17/User/newUserRedText.json", (c, s) -> {
            ServerState.Account a = s.current();
            boolean isNew = a != null && a.registered.equals(s.today());
            return Json.ok(Json.obj("title", "新人登录奖励", "score", "100", "unit", "青豆",
                    "desc", "登录即可领取", "is_newuser", isNew ? 1 : 0,
                    "first_draw_params", firstDrawParams(a)));
        });

        // Home exit dialog (HomeExitModel): what today's and the next days' sign-ins would pay.
        server.on("v17/NewUser/backPoint.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.ok(null);
            JsonObject info = signInfo(s, a);
            int today = todayDay(s, a);
            synchronized (s) {
                return Json.ok(Json.obj("times_limit", 1, "score", a.score,
                        "today_withdraw", a.withdrawals.isEmpty() ? 0 : 1, "first_withdraw", a.withdrawals.isEmpty() ? 1 : 0,
                        "today_withdraw_score", dayScore(info, today),
                        "next_1day_score", dayScore(info, today % 7 + 1),
                        "next_2day_score", dayScore(info, (today + 1) % 7 + 1)));
            }
        });

        // Invite code (the uid the mine tab shows): a code of another account pays the invitee once.
        server.on("v6/user/invite_put.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String code = c.str("code").trim();
            if (code.equals(a.uid) || !s.hasUid(code)) {
                return Json.fail(200201, "邀请码无效");
            }
            synchronized (s) {
                if (a.invited) return Json.fail(200202, "已经填写过邀请码");
                a.invited = true;
            }
            s.credit(a, 1000, 0);
            return Json.ok(Json.obj("code", code, "title", "填写成功", "desc", "获得邀请奖励", "score", "1000"));
        });

        // The bag picture of the returning reader's dialog (a plain red placeholder).
        server.on("files/return_bag.png", (c, s) -> new Json.Raw(
                java.nio.file.Files.readAllBytes(new java.io.File(Json.dataDir(), "return_bag.png").toPath()), "image/png"));

        TestServer.Route accepted = (c, s) -> Json.ok(null);
        server.on("v17/GeTui/cidBind.json", accepted);
        server.on("v17/UserRed/updateRedBackShow.json", accepted);
        server.on("v17/NewTask/setShareInvite.json", accepted);
        // A reward video watched for a video task (NavHelper's load_video_ad) counts once for today.
        server.on("v17/NewTask/recordNum.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                s.claimOncePerDay(a, "record_num:" + (recordedVideos(s, a) + 1));
            }
            return Json.ok(new JsonArray());
        });
    }

    /** The Monday of the server's week. */
    static LocalDate week(ServerState s) {
        return s.today().with(java.time.DayOfWeek.MONDAY);
    }

    /** Reward videos recorded today (one claim a video number). */
    static int recordedVideos(ServerState s, ServerState.Account a) {
        int count = 0;
        synchronized (s) {
            while (a != null && s.today().equals(a.claimed.get("record_num:" + (count + 1)))) count++;
        }
        return count;
    }

    /** The sign-in red-packet task of data/sign.json that plays reward videos, paid by its reward and task actions; or null. */
    static JsonObject videoTask(String rewardAction, String taskAction) {
        for (JsonElement e : Json.dataObject("sign.json").getAsJsonArray("red_packet_task")) {
            JsonObject t = e.getAsJsonObject();
            if ("load_video_ad".equals(t.get("action").getAsString()) && t.get("reward_action").getAsString().equals(rewardAction)
                    && t.get("task_action").getAsString().equals(taskAction)) return t;
        }
        return null;
    }

    static boolean claimedToday(ServerState s, ServerState.Account a, String action) {
        synchronized (s) {
            return s.today().equals(a.claimed.get(action));
        }
    }

    /** The day the account signs next (1..7), or today's signed day. */
    private static int todayDay(ServerState s, ServerState.Account a) {
        if (a == null) return 1;
        int streak = s.streak(a);
        return s.signedToday(a) ? streak : streak % 7 + 1;
    }

    /** Sign-in info (TaskCenterSignInfo) built on the data/sign.json template. */
    static JsonObject signInfo(ServerState s, ServerState.Account a) {
        JsonObject info = Json.data("sign.json", s.baseUrl()).getAsJsonObject();
        JsonArray days = info.getAsJsonArray("sign");
        // What the sign-success dialog offers next (a video doubling the reward).
        JsonElement alertTask = info.remove("alert_task");
        boolean signed = a != null && s.signedToday(a);
        int today = todayDay(s, a);
        LocalDate date = s.today();
        for (int i = 0; i < days.size(); i++) {
            JsonObject d = days.get(i).getAsJsonObject();
            int day = i + 1;
            int offset = day - today;
            d.addProperty("day", day);
            d.addProperty("offset_day", offset);
            d.addProperty("is_today", offset == 0 ? "1" : "0");
            d.addProperty("dates", date.plusDays(offset).getMonthValue() + "." + date.plusDays(offset).getDayOfMonth());
            d.addProperty("status", day < today || day == today && signed ? 1 : 0);
            if (d.has("show_browse_reward_view")) d.addProperty("browse_reward_stay_time", KanKanRoutes.signStay());
            JsonObject alert = new JsonObject();
            alert.addProperty("title", "签到成功");
            alert.addProperty("subdesc", "连续签到第" + day + "天");
            alert.add("task", alertTask);
            d.add("alert", alert);
        }
        // A video task shows today's recorded videos; claimable at its number, done once paid.
        for (JsonElement e : info.getAsJsonArray("red_packet_task")) {
            JsonObject t = e.getAsJsonObject();
            if (a == null || !"load_video_ad".equals(t.get("action").getAsString())) continue;
            int total = t.get("title_total").getAsInt();
            int num = Math.min(recordedVideos(s, a), total);
            t.addProperty("title_num", num);
            t.addProperty("status", claimedToday(s, a, t.get("reward_action").getAsString() + ":" + t.get("task_action").getAsString()) ? 2 : num >= total ? 1 : 0);
        }
        int streak = a == null ? 0 : s.streak(a);
        info.addProperty("is_sign", signed);
        info.addProperty("sign_day", streak);
        info.addProperty("total_sign_days", streak);
        info.addProperty("sign_score", dayScore(info, today));
        info.addProperty("reward_action", RewardRoutes.SIGN_ACTION);
        info.addProperty("user_id", a == null ? "" : a.uid);
        JsonObject user = info.getAsJsonObject("user");
        JsonObject back = info.remove("back_user").getAsJsonObject();
        if (a != null) {
            info.add("first_draw_params", Json.GSON.toJsonTree(firstDrawParams(a)));
            if (returning(s, a, back.get("after_days").getAsInt())) {
                JsonObject show = back.getAsJsonObject("red_show_data");
                show.add("first_draw_params", Json.GSON.toJsonTree(firstDrawParams(a)));
                user.addProperty("is_back_user", 1);
                user.addProperty("back_user_type", back.get("type").getAsInt());
                user.addProperty("user_back_time", a.backDay.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                user.add("red_show_data", show);
            }
            synchronized (s) {
                user.addProperty("already_withdraw", a.withdrawals.isEmpty() ? 0 : 1);
                user.addProperty("nickname", a.nickname);
                user.addProperty("avatar", a.avatar);
                user.addProperty("score", a.score);
                user.addProperty("red_packet", a.red);
                user.addProperty("money", ServerState.yuan(s.withdrawable(a)));
                user.addProperty("is_new_user", a.registered.equals(s.today()) ? 1 : 0);
            }
        } else {
            user.addProperty("score", 0);
            user.addProperty("red_packet", 0);
            user.addProperty("money", "0.00");
        }
        return info;
    }

    /** The first withdrawal the reader is offered (WithdrawParams). */
    static java.util.Map<String, Object> firstDrawParams(ServerState.Account a) {
        return Json.obj("score", 100, "type", 1, "draw_type", 1,
                "username", a == null ? "" : a.nickname,
                "is_bind_alipay", a != null && !a.alipayAccount.isEmpty() ? 1 : 0);
    }

    /**
     * A reader who had not signed in (or, never signed, had not come since registering) for
     * data/sign.json back_user.after_days is returning for the day they come back.
     */
    private static boolean returning(ServerState s, ServerState.Account a, int afterDays) {
        synchronized (s) {
            LocalDate last = a.lastSign != null ? a.lastSign : a.registered;
            if (!s.today().equals(a.backDay) && !last.isAfter(s.today().minusDays(afterDays))) a.backDay = s.today();
            return s.today().equals(a.backDay);
        }
    }

    private static int dayScore(JsonObject info, int day) {
        JsonObject d = info.getAsJsonArray("sign").get(Math.max(0, day - 1)).getAsJsonObject();
        return d.getAsJsonArray("score").get(0).getAsInt();
    }

    /** Signs in for today (day given by the app must be the next one) and pays the day's reward. */
    static Map<String, Object> signIn(ServerState s, ServerState.Account a, int day) {
        if (s.signedToday(a)) return Json.fail(200002, "今天已经签到过了");
        int expected = todayDay(s, a);
        if (day != 0 && day != expected) return Json.fail(200003, "请先完成第" + expected + "天的签到");
        // A day that asks for browsing first (show_browse_reward_view) waits for its browse task.
        JsonObject next = Json.dataObject("sign.json").getAsJsonArray("sign").get(expected - 1).getAsJsonObject();
        if (next.has("show_browse_reward_view") && !KanKanRoutes.signBrowsed(s, a)) return Json.fail(200006, "请先完成浏览任务");
        int signed = s.signIn(a);
        JsonObject d = Json.dataObject("sign.json").getAsJsonArray("sign").get(signed - 1).getAsJsonObject();
        int score = d.getAsJsonArray("score").get(0).getAsInt();
        int red = (int) Math.round(d.get("red_packet").getAsDouble() * ServerState.RED_PER_YUAN);
        return RewardRoutes.pay(s, a, RewardRoutes.SIGN_ACTION, "签到成功，连续签到" + signed + "天", score, red);
    }
}
