/*
 * Registers the content routes on the TestServer and answers them from the data files
 * (articles.json, videos.json, channels.json, products.json), read through Json.data with the
 * server's base address. Per-account favourites, follows and thumbs-up, plus the shared comment
 * map, live in ServerState and are read or changed while holding its lock. List routes filter the
 * items and then call page(), which cuts pages of PAGE_SIZE items, drops their bodies and stamps
 * feed times and order ids. Detail routes look an id up with find(), which searches articles
 * before videos. When the id is not found, they answer expired() instead.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Content: home and video channels, the article and video lists (from data/articles.json and
 * data/videos.json), article detail and body, little-video detail, hot list, favourites,
 * follows, comments and reports.
 */
final class FeedRoutes {

    static final int PAGE_SIZE = 6;

    private static final byte[] THUMB = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEUlEQVR4nGN48e4rHDHg5AAAjTchhfgxaCsAAAAASUVORK5CYII=");

    private FeedRoutes() {
    }

    static void register(TestServer server) {
        server.on("files/thumb.png", (c, s) -> new Json.Raw(THUMB, "image/png"));

        server.on("v3/user/getinfo.json", (c, s) -> Json.ok(Json.data("channels.json", s.baseUrl()).getAsJsonObject().get("home")));
        server.on("v17/user/getvideocate.json", (c, s) -> Json.ok(Json.data("channels.json", s.baseUrl()).getAsJsonObject().get("video")));

        // Feed list (ArticleFeedItemFragment.ARTICLE_LIST_API): catid 0 is every channel; a
        // sub_category other than 0 narrows to it; video_catid lists videos instead.
        server.on("v17/article/lists.json", (c, s) -> {
            boolean video = !c.str("video_catid").isEmpty();
            String cat = video ? c.str("video_catid") : c.str("catid", "0");
            String sub = c.str("sub_category", "0");
            List<JsonObject> all = items(s, video ? "videos.json" : "articles.json");
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject a : all) {
                String catid = a.get("catid").getAsString();
                if (!"0".equals(sub) && !sub.isEmpty()) {
                    if (catid.equals(sub)) picked.add(a);
                } else if ("0".equals(cat) || "100".equals(cat) || catid.equals(cat) || catid.startsWith(cat) && catid.length() == cat.length() + 1) {
                    picked.add(a);
                }
            }
            return Json.ok(page(picked, Math.max(1, c.integer("page", 1)), catKey(cat, sub)));
        });

        // Little-video list (getLittleVideoList): catid optional, paged.
        server.on("v17/Article/getSVideoList.json", (c, s) -> {
            String cat = c.str("catid", "0");
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject v : items(s, "videos.json")) {
                if ("0".equals(cat) || cat.isEmpty() || v.get("catid").getAsString().equals(cat)) picked.add(v);
            }
            return Json.ok(page(picked, Math.max(1, c.integer("page", 1)), "video" + cat));
        });

        server.on("v5/article/info.json", (c, s) -> {
            JsonObject a = find(s, c.str("id"));
            return a == null ? expired(c.str("id")) : detail(s, a);
        });
        server.on("v5/article/detail.json", (c, s) -> videoDetail(s, c.str("id")));
        server.on("v5/article/vDetail.json", (c, s) -> videoDetail(s, c.str("id")));
        server.on("/v5/article/contentDetail.json", (c, s) -> {
            JsonObject v = find(s, c.str("id"));
            JsonArray list = new JsonArray();
            if (v != null) list.add(v);
            for (JsonObject other : items(s, "videos.json")) {
                if (v == null || !other.get("id").equals(v.get("id"))) list.add(other);
            }
            return Json.ok(list);
        });

        // Article body (ArticleDetailHttpInfo), posted with the article id.
        server.on("v16/api/content/article/content", (c, s) -> {
            JsonObject a = find(s, c.str("id"));
            if (a == null) return Json.fail(404, "文章不存在或已删除");
            return Json.ok(Json.obj("id", a.get("id").getAsString(), "title", a.get("title").getAsString(),
                    "content", a.has("content") ? a.get("content").getAsString() : "", "audio_url", ""));
        });

        // Hot list (HotFeedBean, an Article): the articles ranked by read count.
        server.on("v15/Article/hot_lists.json", (c, s) -> {
            int limit = c.integer("limit", 10);
            List<JsonObject> ranked = items(s, "articles.json");
            ranked.sort((x, y) -> Integer.compare(y.get("read_num").getAsInt(), x.get("read_num").getAsInt()));
            JsonArray hot = new JsonArray();
            for (JsonObject a : ranked) {
                if (hot.size() >= limit) break;
                a.remove("content");
                a.addProperty("ranking", hot.size() + 1);
                a.addProperty("hot_words", a.get("title").getAsString());
                a.addProperty("hot_type", hot.size() < 3 ? 1 : 0);
                a.addProperty("hot_value", a.get("read_num").getAsString());
                hot.add(a);
            }
            return Json.ok(hot);
        });

        // Search box suggestions (unwrapped HotSearchResponse): the hottest titles.
        server.on("v3/search/suggest.json", (c, s) -> {
            List<String> words = new ArrayList<>();
            for (JsonObject a : items(s, "articles.json")) {
                if (words.size() < 5) words.add(a.get("title").getAsString());
            }
            return Json.obj("success", true, "items", words);
        });

        // Search: articles whose title or description holds the word.
        server.on("v3/search/article.json", (c, s) -> {
            String word = c.str("word").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : items(s, "articles.json")) {
                if (!word.isEmpty() && (a.get("title").getAsString().contains(word)
                        || a.get("description").getAsString().contains(word))) found.add(a);
            }
            return Json.ok(page(found, Math.max(1, c.integer("page", 1)), "search"));
        });

        // Desktop widget card (WidgetCardInfo): the newest article and the user's coins.
        server.on("v17/Widget/cardInfo.json", (c, s) -> {
            ServerState.Account a = s.current();
            JsonObject first = page(items(s, "articles.json"), 1, "widget").get(0).getAsJsonObject();
            first.addProperty("signature", "a" + first.get("id").getAsString());
            synchronized (s) {
                return Json.ok(Json.obj("feed_data", first, "score", a == null ? "0" : String.valueOf(a.score),
                        "today_score", a == null ? "0" : String.valueOf(s.todayScore(a)),
                        "is_sign", a != null && s.signedToday(a) ? "1" : "0"));
            }
        });

        // Comments of the goods card of a video (LittleProductModel), most liked first (data/products.json).
        server.on("v2/comment/lists/get/product.json", (c, s) -> {
            for (JsonElement e : Json.data("products.json", s.baseUrl()).getAsJsonArray()) {
                JsonObject product = e.getAsJsonObject();
                if (!product.get("id").getAsString().equals(c.str("shop_product_id"))) continue;
                List<JsonObject> comments = new ArrayList<>();
                for (JsonElement comment : product.getAsJsonArray("comments")) comments.add(comment.getAsJsonObject());
                comments.sort((x, y) -> Integer.compare(y.get("support").getAsInt(), x.get("support").getAsInt()));
                return Json.ok(Json.obj("product_id", product.get("id").getAsString(), "comment_num", comments.size(), "hot_comment", comments));
            }
            return Json.fail(200404, "商品不存在");
        });

        // Thumbs up (1) or taken back (0); answers the detail config with the new state.
        server.on("v5/article/digg/put.json", (c, s) -> {
            ServerState.Account a = s.current();
            JsonObject article = find(s, c.str("article_id"));
            if (article == null) return expired(c.str("article_id"));
            if (a != null) {
                synchronized (s) {
                    if (c.integer("thumbs_up", 1) == 1) a.thumbsUp.add(c.str("article_id"));
                    else a.thumbsUp.remove(c.str("article_id"));
                }
            }
            return detail(s, article);
        });

        server.on("v17/Article/getAddtionalData.json", (c, s) -> Json.ok(Json.obj()));

        server.on("v5/article/favorite/put.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            boolean added;
            synchronized (s) {
                String id = c.str("article_id");
                added = a.favorites.add(id);
                if (!added) a.favorites.remove(id);
            }
            Map<String, Object> answer = Json.ok(null);
            answer.put("flag", added ? 1 : 0);
            answer.put("message", added ? "收藏成功" : "已取消收藏");
            return answer;
        });

        // type 1 follows, 2 unfollows.
        server.on("v17/Article/setFollow.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String media = c.str("media_id");
            if (media.isEmpty()) return Json.fail(200400, "参数错误");
            synchronized (s) {
                if (c.integer("type", 1) == 2) a.follows.remove(media);
                else a.follows.add(media);
            }
            return Json.ok(c.integer("type", 1) == 2 ? "已取消关注" : "关注成功");
        });

        // Related articles of the detail page: the others, same channel first.
        server.on("v3/article/related.json", (c, s) -> {
            JsonObject a = find(s, c.str("id"));
            String cat = a == null ? "" : a.get("catid").getAsString();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject o : items(s, "articles.json")) {
                if (!o.get("id").getAsString().equals(c.str("id"))) others.add(o);
            }
            others.sort((x, y) -> Boolean.compare(!x.get("catid").getAsString().equals(cat), !y.get("catid").getAsString().equals(cat)));
            JsonArray list = new JsonArray();
            for (JsonObject o : others.subList(0, Math.min(others.size(), c.integer("page_size", 8)))) {
                o.remove("content");
                list.add(o);
            }
            return Json.ok(list);
        });

        // Comments of an article (ArticleComment), newest first.
        server.on("v2/comment/lists/get.json", (c, s) -> {
            synchronized (s) {
                List<Map<String, Object>> list = new ArrayList<>(s.comments.getOrDefault(c.str("id", c.str("article_id")), List.of()));
                java.util.Collections.reverse(list);
                return Json.ok(list);
            }
        });

        server.on("v2/comment/submit/put.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String content = c.str("content").trim();
            if (content.isEmpty()) return Json.fail(200400, "评论内容不能为空");
            synchronized (s) {
                Map<String, Object> comment = Json.obj("id", String.valueOf(System.nanoTime() % 1000000), "uid", a.uid,
                        "nickname", a.nickname, "avatar", a.avatar, "content", content, "support", 0, "reply_count", 0,
                        "add_time", System.currentTimeMillis() / 1000);
                s.comments.computeIfAbsent(c.str("article_id"), k -> new ArrayList<>()).add(comment);
                return Json.ok(comment);
            }
        });

        TestServer.Route accepted = (c, s) -> Json.ok(null);
        server.on("v1/article/report/put.json", accepted);
        server.on("v17/article/userReport.json", accepted);
        server.on("v15/Article/relatedClick.json", accepted);
    }

    /** The items of a data file, with {base} filled in. */
    static List<JsonObject> items(ServerState s, String file) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Json.data(file, s.baseUrl()).getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    /** An article or video by id, or null. */
    static JsonObject find(ServerState s, String id) {
        for (String file : new String[]{"articles.json", "videos.json"}) {
            for (JsonObject a : items(s, file)) {
                if (a.get("id").getAsString().equals(id)) return a;
            }
        }
        return null;
    }

    /** One page of a list, bodies left out, with feed times and order ids filled in. */
    static JsonArray page(List<JsonObject> list, int page, String key) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) {
            JsonObject a = list.get(i);
            a.remove("content");
            a.addProperty("behot_time", now - i * 600_000L);
            a.addProperty("oid", i + 1);
            a.addProperty("req_id", key + "-" + page);
            out.add(a);
        }
        return out;
    }

    private static String catKey(String cat, String sub) {
        return "0".equals(sub) || sub.isEmpty() ? "c" + cat : "c" + cat + "-" + sub;
    }

    /** Detail config of an article (unwrapped ArticleDetailConfigInfo, with its own success flag). */
    private static JsonObject detail(ServerState s, JsonObject a) {
        JsonObject d = a.deepCopy();
        d.remove("content");
        ServerState.Account user = s.current();
        String id = a.get("id").getAsString();
        String media = a.get("account_id").getAsString();
        synchronized (s) {
            d.addProperty("success", true);
            d.addProperty("error_code", 0);
            d.addProperty("is_expire", 0);
            d.addProperty("article_url", a.get("url").getAsString());
            d.addProperty("media_id", media);
            d.addProperty("is_collect", user != null && user.favorites.contains(id) ? 1 : 0);
            d.addProperty("is_follow", user != null && user.follows.contains(media) ? 1 : 0);
            d.addProperty("is_thumbs_up", user != null && user.thumbsUp.contains(id) ? 1 : 0);
            d.addProperty("ban_comment", 0);
        }
        return d;
    }

    private static Object videoDetail(ServerState s, String id) {
        JsonObject v = find(s, id);
        if (v == null) return expired(id);
        JsonObject d = detail(s, v);
        d.addProperty("is_playable", 1);
        d.addProperty("play_url", v.has("video_play_url") ? v.get("video_play_url").getAsString() : "");
        return d;
    }

    private static Map<String, Object> expired(String id) {
        return Json.obj("success", true, "error_code", 0, "id", id, "is_expire", 1);
    }
}
