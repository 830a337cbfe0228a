package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The reader's tool pages: feedback (kept per account), the invite-code page's text (the binding
 * itself is TaskRoutes' v6/user/invite_put.json) and the golden sentences of data/sentences.json.
 */
final class ToolRoutes {

    /** Coins v6/user/invite_put.json (TaskRoutes) pays for a good code. */
    static final int INVITE_SCORE = 1000;
    private static final int FEEDBACK_PAGE = 20;
    private static final int GOLD_IMAGES = 9;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ToolRoutes() {
    }

    static void register(TestServer server) {
        server.on("v1/index/feedback/get.json", (c, s) -> {
            ServerState.Account a = s.current();
            return Json.ok(a == null ? new ArrayList<>() : feedback(s, a, Math.max(1, c.integer("page", 1))));
        });
        server.on("v1/index/feedback/put.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String content = c.str("content").trim();
            if (content.isEmpty()) return Json.fail(200301, "请输入反馈内容");
            synchronized (s) {
                a.feedback.add(Json.obj("id", String.valueOf(a.feedback.size() + 1), "content", content,
                        "image", "", "time", TIME.format(Instant.ofEpochMilli(s.now()).atZone(ZoneId.systemDefault())),
                        "is_reply", 0));
            }
            return Json.ok(feedback(s, a, 1));
        });

        server.on("v6/User/bind_score.json", (c, s) -> {
            ServerState.Account a = s.current();
            boolean invited = a != null && a.invited;
            return Json.ok(Json.obj("code", "", "title", invited ? "已填写邀请码" : "填写邀请码",
                    "text", invited ? "你已填写过好友的邀请码，" + INVITE_SCORE + "青豆邀请奖励已到账"
                            : "填写好友的邀请码，可获得" + INVITE_SCORE + "青豆奖励",
                    "desc", "每位用户只能填写一次", "score", String.valueOf(INVITE_SCORE)));
        });

        // Today's sentence follows the server date; each picture is its channel's colour.
        server.on("v17/Judu/getGoldText.json", (c, s) -> {
            com.google.gson.JsonArray texts = Json.dataObject("sentences.json").getAsJsonArray("texts");
            return Json.ok(texts.get(s.today().getDayOfYear() % texts.size()));
        });
        server.on("v17/Judu/getGoldChannel.json", (c, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : Json.dataObject("sentences.json").getAsJsonArray("channels")) {
                list.add(Json.obj("catid", str(e, "catid"), "name", str(e, "name")));
            }
            return Json.ok(list);
        });
        server.on("v17/Judu/getGoldImage.json", (c, s) -> {
            int count = c.integer("count", GOLD_IMAGES);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : Json.dataObject("sentences.json").getAsJsonArray("images")) {
                if (list.size() < count && str(e, "catid").equals(c.str("catid"))) {
                    list.add(Json.obj("id", str(e, "id"), "title", str(e, "title"),
                            "image", s.baseUrl() + "/files/gold/" + str(e, "id") + ".png"));
                }
            }
            return Json.ok(list);
        });
        JsonObject sentences = Json.dataObject("sentences.json");
        for (JsonElement e : sentences.getAsJsonArray("images")) {
            for (JsonElement channel : sentences.getAsJsonArray("channels")) {
                if (!str(channel, "catid").equals(str(e, "catid"))) continue;
                Color color = Color.decode(str(channel, "color"));
                server.on("files/gold/" + str(e, "id") + ".png", (c, s) -> new Json.Raw(png(color), "image/png"));
            }
        }
    }

    /** One page of the reader's feedback, newest first. */
    private static List<Map<String, Object>> feedback(ServerState s, ServerState.Account a, int page) {
        synchronized (s) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = a.feedback.size() - 1 - (page - 1) * FEEDBACK_PAGE; i >= 0 && list.size() < FEEDBACK_PAGE; i--) {
                list.add(a.feedback.get(i));
            }
            return list;
        }
    }

    private static String str(JsonElement e, String name) {
        return e.getAsJsonObject().get(name).getAsString();
    }

    /** A small picture of one colour in a white edge (so pictures side by side stay apart). */
    private static byte[] png(Color color) throws java.io.IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                boolean edge = x == 0 || y == 0 || x == 15 || y == 15;
                image.setRGB(x, y, edge ? Color.WHITE.getRGB() : color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
