package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The AI chat stand-in: topic cards (data/chat.json) and answers computed from the question:
 * a known question of a topic gets its answer, otherwise articles whose text shares words
 * with the question are suggested.
 */
final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(TestServer server) {
        server.on("v17/Chatgpt/tagList.json", (c, s) -> {
            List<Object> topics = new ArrayList<>();
            for (JsonElement e : Json.data("chat.json", s.baseUrl()).getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                t.remove("answers");
                topics.add(t);
            }
            return Json.ok(topics);
        });

        server.on("v17/Chatgpt/im.json", (c, s) -> {
            String msg = c.str("msg").trim();
            if (msg.isEmpty()) return Json.fail(200400, "请输入问题");
            List<Map<String, Object>> reply = new ArrayList<>();
            reply.add(Json.obj("msg", answer(s, msg)));
            return Json.ok(reply);
        });
    }

    private static String answer(ServerState s, String msg) {
        for (JsonElement e : Json.data("chat.json", s.baseUrl()).getAsJsonArray()) {
            JsonObject answers = e.getAsJsonObject().getAsJsonObject("answers");
            if (answers.has(msg)) return answers.get(msg).getAsString();
        }
        List<String> titles = new ArrayList<>();
        for (JsonObject a : FeedRoutes.items(s, "articles.json")) {
            String text = a.get("title").getAsString() + a.get("description").getAsString();
            if (sharesWord(text, msg)) titles.add("《" + a.get("title").getAsString() + "》");
        }
        if (!titles.isEmpty()) return "这些文章也许能回答你的问题：" + String.join("、", titles);
        return "关于「" + msg + "」我还没有学到，换个问题试试吧。";
    }

    /** Whether the two texts share a two-character word. */
    private static boolean sharesWord(String text, String question) {
        for (int i = 0; i + 2 <= question.length(); i++) {
            String w = question.substring(i, i + 2);
            if (Character.isLetterOrDigit(w.charAt(0)) && Character.isLetterOrDigit(w.charAt(1)) && text.contains(w)) return true;
        }
        return false;
    }
}
