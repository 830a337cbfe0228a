package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * The task center's newcomer section (new_user_seven_red and new_user_seven_task of the task list,
 * data/task_list.json), answered for a reader in the first seven days after registering and not
 * after. A task unlocks on its day of the reader's seven (status 0 before, with no route), is to do
 * (666) until the server sees it done, then claimable (1); each pays its score once: a timed or
 * page task through v17/NewTask/sendTimeReward.json (its time_action), the others through their
 * reward action (toGetReward). Paid tasks leave the list; a red packet opens (its money paid) when
 * as many tasks are paid as it asks for.
 */
final class NewcomerRoutes {

    /** The days a reader counts as a newcomer. */
    private static final int DAYS = 7;

    private NewcomerRoutes() {
    }

    static void register(TestServer server) {
        // The newcomer task reward popup's background (NewcomerGuideHelper.taskRewardBg): a plain cream card.
        server.on("h5/images/newcomer_task_reward_bg.png", (c, s) -> new Json.Raw(card(), "image/png"));
        server.on("v17/NewTask/sendTimeReward.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            JsonObject task = task("time_action", c.str("time_action"));
            if (task == null) return Json.fail(200400, "任务不存在");
            return pay(s, a, task);
        });

        // The web page's browse task claims here: a newcomer task by its own rule, another action by its reward rule.
        server.on("v17/NewTask/setAddNewUserTask.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String action = c.str("action");
            if (action.isEmpty()) return Json.fail(200400, "参数错误");
            JsonObject task = task("time_action", action);
            return task != null ? pay(s, a, task) : RewardRoutes.byRule(s, a, action, action);
        });
    }

    /** The reader's day since registering (1 on the day of registering). */
    private static long day(ServerState s, ServerState.Account a) {
        return ChronoUnit.DAYS.between(a.registered, s.today()) + 1;
    }

    /** The newcomer task whose key (time_action or reward_action) is value, or null. */
    private static JsonObject task(String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonElement e : Json.dataObject("task_list.json").getAsJsonArray("new_user_seven_task")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has(key) && t.get(key).getAsString().equals(value)) return t;
        }
        return null;
    }

    private static String paidKey(JsonObject task) {
        return "newcomer:" + task.get("reward_action").getAsString();
    }

    /** Whether the server saw the task done (a timed or page task is done when its page reports it). */
    private static boolean done(ServerState s, ServerState.Account a, JsonObject task) {
        switch (task.get("reward_action").getAsString()) {
            case "task_invite_code":
                synchronized (s) {
                    return a.invited;
                }
            case "task_open_box":
                String box = Json.dataObject("rewards.json").getAsJsonObject("box").get("action").getAsString();
                synchronized (s) {
                    return a.lastClaimAt.containsKey(box);
                }
            case "task_read_article":
                return s.articlesToday(a) >= 3;
            default:
                return false;
        }
    }

    /** Adds the section to the task list for a reader in the first seven days; removes the template otherwise. */
    static void addTo(JsonObject tasks, ServerState s, ServerState.Account a) {
        JsonArray template = tasks.remove("new_user_seven_task").getAsJsonArray();
        JsonObject red = tasks.remove("new_user_seven_red").getAsJsonObject();
        if (a == null || day(s, a) > DAYS) return;
        JsonArray list = new JsonArray();
        int paid = 0;
        for (JsonElement e : template) {
            JsonObject t = e.getAsJsonObject();
            synchronized (s) {
                if (a.claimed.containsKey(paidKey(t))) {
                    paid++;
                    continue;
                }
            }
            int unlock = t.get("day").getAsInt();
            if (day(s, a) < unlock) {
                t.addProperty("status", 0);
                t.addProperty("but", "第" + unlock + "天解锁");
                t.addProperty("action", "");
                t.addProperty("url", "");
                t.addProperty("jump_type", "0");
            } else {
                t.addProperty("status", done(s, a, t) ? 1 : 666);
            }
            list.add(t);
        }
        for (JsonElement e : red.getAsJsonArray("redpack")) {
            JsonObject packet = e.getAsJsonObject();
            int need = packet.get("need").getAsInt();
            packet.addProperty("status", paid >= need ? 2 : 0);
            packet.addProperty("title", paid >= need ? "已到账" : "完成" + need + "个任务");
        }
        red.addProperty("complete_task", String.valueOf(paid));
        red.addProperty("total_task", String.valueOf(template.size()));
        tasks.add("new_user_seven_red", red);
        tasks.add("new_user_seven_task", list);
    }

    /** Whether the action is a newcomer task's reward action (paid by {@link #claim}). */
    static boolean isTask(String action) {
        return task("reward_action", action) != null;
    }

    /** A claimable newcomer task claimed by its reward action. */
    static Map<String, Object> claim(ServerState s, ServerState.Account a, String action) {
        JsonObject task = task("reward_action", action);
        if (!done(s, a, task)) return Json.fail(200005, "请先完成任务");
        return pay(s, a, task);
    }

    /** Pays the task's score once, to a newcomer on or after the task's day; opens the packets its count reaches. */
    private static Map<String, Object> pay(ServerState s, ServerState.Account a, JsonObject task) {
        if (day(s, a) > DAYS) return Json.fail(200003, "新人任务已结束");
        if (day(s, a) < task.get("day").getAsInt()) return Json.fail(200004, "任务还未解锁");
        int paid = 0;
        synchronized (s) {
            if (a.claimed.containsKey(paidKey(task))) return Json.fail(200002, "任务奖励已领取");
            a.claimed.put(paidKey(task), s.today());
            for (JsonElement e : Json.dataObject("task_list.json").getAsJsonArray("new_user_seven_task")) {
                if (a.claimed.containsKey(paidKey(e.getAsJsonObject()))) paid++;
            }
        }
        for (JsonElement e : Json.dataObject("task_list.json").getAsJsonObject("new_user_seven_red").getAsJsonArray("redpack")) {
            JsonObject packet = e.getAsJsonObject();
            if (packet.get("need").getAsInt() == paid) {
                s.credit(a, 0, (int) Math.round(packet.get("money").getAsDouble() * ServerState.RED_PER_YUAN), "新人红包");
            }
        }
        return RewardRoutes.pay(s, a, task.get("reward_action").getAsString(), task.get("title").getAsString(),
                task.get("score").getAsInt(), 0);
    }

    private static byte[] card() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xFFF3E0);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
