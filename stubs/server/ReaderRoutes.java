package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The reader's pages: reading history (the articles finished through v5/article/complete.json),
 * favourites, followed authors and their home pages, the follow feed of little videos, and the
 * message center (data/messages.json plus one message for each withdrawal, read marks kept per
 * account).
 */
final class ReaderRoutes {

    private ReaderRoutes() {
    }

    static void register(TestServer server) {
        // Reading history, newest first (the path is matched ignoring case, so both callers land here).
        server.on("v17/Article/getHistoryList.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            List<String> ids;
            synchronized (s) {
                ids = new ArrayList<>(a.history);
            }
            return Json.ok(FeedRoutes.page(articles(s, ids), Math.max(1, c.integer("page", 1)), "history"));
        });
        TestServer.Route clear = (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                a.history.clear();
            }
            return Json.ok(null);
        };
        server.on("v17/Article/clearHistory.json", clear);
        server.on("v6/clear/history.json", clear);

        // Favourites, the last one marked first.
        server.on("v3/user/collect/get.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            List<String> ids;
            synchronized (s) {
                ids = new ArrayList<>(a.favorites);
            }
            Collections.reverse(ids);
            int page = Math.max(1, c.integer("page", 1));
            List<JsonObject> list = articles(s, ids);
            return Json.page(FeedRoutes.page(list, page, "collect"), list.size() > page * FeedRoutes.PAGE_SIZE, page);
        });

        // The authors the reader follows (media_id: whose list; the reader's own), last followed first.
        server.on("v17/Article/getFollowList.json", (c, s) -> {
            ServerState.Account a = s.current();
            List<String> ids = new ArrayList<>();
            synchronized (s) {
                if (a != null && (c.str("media_id").isEmpty() || c.str("media_id").equals(a.uid))) ids.addAll(a.follows);
            }
            Collections.reverse(ids);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> author = author(s, id);
                if (author != null) list.add(Json.obj("id", id, "media_id", id, "name", author.get("name"),
                        "avatar", author.get("avatar"), "desc", author.get("desc"), "is_follow", 1));
            }
            int page = Math.max(1, c.integer("page", 1));
            int from = Math.min(list.size(), (page - 1) * FeedRoutes.PAGE_SIZE);
            return Json.ok(list.subList(from, Math.min(list.size(), from + FeedRoutes.PAGE_SIZE)));
        });

        // An author's home page header; the reader's own uid answers the reader.
        server.on("v17/Article/getMyHomePage.json", (c, s) -> {
            ServerState.Account a = s.current();
            String media = c.str("media_id");
            synchronized (s) {
                if (a != null && media.equals(a.uid)) {
                    return Json.ok(Json.obj("media_id", a.uid, "name", a.nickname, "avatar", a.avatar,
                            "desc", a.desc.isEmpty() ? "关注 " + a.follows.size() : a.desc,
                            "follow_num", a.follows.size(), "is_follow", 0));
                }
            }
            Map<String, Object> author = author(s, media);
            if (author == null) return Json.fail(200404, "作者不存在");
            synchronized (s) {
                author.put("is_follow", a != null && a.follows.contains(media) ? 1 : 0);
            }
            return Json.ok(author);
        });

        // An author's articles and videos (data order), paged.
        server.on("v17/Article/getHomePageList.json", (c, s) ->
                Json.ok(FeedRoutes.page(byAuthors(s, List.of(c.str("media_id")), "articles.json", "videos.json"),
                        Math.max(1, c.integer("page", 1)), "home" + c.str("media_id"))));

        // Little videos of the followed authors.
        server.on("v17/Article/getFollowSVideoList.json", (c, s) -> {
            ServerState.Account a = s.current();
            List<String> ids = new ArrayList<>();
            synchronized (s) {
                if (a != null) ids.addAll(a.follows);
            }
            return Json.ok(FeedRoutes.page(byAuthors(s, ids, "videos.json"), Math.max(1, c.integer("page", 1)), "follow"));
        });

        // Messages to the reader (withdrawals, newest first, then the data file's) and system notices.
        server.on("v6/message/notice.json", (c, s) -> messages(c, s, "notice"));
        server.on("v6/message/system.json", (c, s) -> messages(c, s, "system"));
        // Opening the message list marks every message read; a tapped notice is marked alone.
        server.on("v6/user/message/read.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            for (Map<String, Object> m : messages(s, a, "notice")) markRead(s, a, (String) m.get("id"));
            return Json.ok(null);
        });
        server.on("v6/user/notice/read.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            if (c.str("id").isEmpty()) return Json.fail(200400, "参数错误");
            markRead(s, a, c.str("id"));
            return Json.ok(null);
        });
    }

    /** Records an article the reader finished: first in the history. */
    static void finished(ServerState s, ServerState.Account a, String articleId) {
        synchronized (s) {
            a.history.remove(articleId);
            a.history.add(0, articleId);
        }
    }

    /** Unread messages of a list ("notice" or "system"). */
    static int unread(ServerState s, ServerState.Account a, String list) {
        if (a == null) return 0;
        int n = 0;
        for (Map<String, Object> m : messages(s, a, list)) n += (int) m.get("is_read") == 0 ? 1 : 0;
        return n;
    }

    private static void markRead(ServerState s, ServerState.Account a, String id) {
        synchronized (s) {
            a.readMessages.add(id);
        }
    }

    private static Object messages(TestServer.Call c, ServerState s, String list) {
        ServerState.Account a = s.current();
        if (a == null) return Json.fail(200001, "请先登录");
        List<Map<String, Object>> all = messages(s, a, list);
        int page = Math.max(1, c.integer("page", 1));
        int from = Math.min(all.size(), (page - 1) * FeedRoutes.PAGE_SIZE);
        int to = Math.min(all.size(), from + FeedRoutes.PAGE_SIZE);
        return Json.page(all.subList(from, to), to < all.size(), page);
    }

    /** The messages of a list as SystemNotice fields, newest first. */
    private static List<Map<String, Object>> messages(ServerState s, ServerState.Account a, String list) {
        JsonObject data = Json.dataObject("messages.json");
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            if (list.equals("notice")) {
                JsonObject w = data.getAsJsonObject("withdraw");
                for (int i = a.withdrawals.size() - 1; i >= 0; i--) {
                    Map<String, Object> record = a.withdrawals.get(i);
                    String content = w.get("content").getAsString();
                    for (Map.Entry<String, Object> e : record.entrySet()) {
                        String value = String.valueOf(e.getValue());
                        content = content.replace("{" + e.getKey() + "}", w.getAsJsonObject("ways").has(value) ? w.getAsJsonObject("ways").get(value).getAsString() : value);
                    }
                    out.add(message(a, "w" + (i + 1), w.get("title").getAsString(), content, "", (String) record.get("date")));
                }
            }
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject m = e.getAsJsonObject();
                out.add(message(a, m.get("id").getAsString(), m.get("title").getAsString(), m.get("content").getAsString(),
                        m.get("url").getAsString(), a.registered.toString()));
            }
        }
        return out;
    }

    private static Map<String, Object> message(ServerState.Account a, String id, String title, String content, String url, String time) {
        return Json.obj("id", id, "title", title, "content", content, "url", url,
                "is_read", a.readMessages.contains(id) ? 1 : 0, "time", time);
    }

    /** The articles (or videos) of the ids, in their order; ids no longer served are left out. */
    private static List<JsonObject> articles(ServerState s, List<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject a = FeedRoutes.find(s, id);
            if (a != null) list.add(a);
        }
        return list;
    }

    private static List<JsonObject> byAuthors(ServerState s, List<String> authors, String... files) {
        List<JsonObject> list = new ArrayList<>();
        for (String file : files) {
            for (JsonObject a : FeedRoutes.items(s, file)) {
                if (authors.contains(a.get("account_id").getAsString())) list.add(a);
            }
        }
        return list;
    }

    /** An author of the data files (UserHomeInfoModel fields), or null. */
    private static Map<String, Object> author(ServerState s, String media) {
        List<JsonObject> works = byAuthors(s, List.of(media), "articles.json", "videos.json");
        if (works.isEmpty()) return null;
        JsonObject first = works.get(0);
        return Json.obj("media_id", media, "name", first.get("account_name").getAsString(),
                "avatar", first.get("account_avatar").getAsString(), "desc", works.size() + "篇作品", "is_follow", 0);
    }
}
