package server;

/**
 * Reports the app sends: reading time, shares, pushed articles read, agreement pages read,
 * shop-ad clicks and partner content's events, kept per account (a guest's are in the request log
 * only).
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(TestServer server) {
        // Seconds read (type: the kind of reading), added up per type.
        server.on("v5/user/stay.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a != null) {
                synchronized (s) {
                    a.staySeconds.merge(c.str("type"), (long) Math.max(0, c.integer("second", 0)), Long::sum);
                }
            }
            return Json.ok(null);
        });

        // A share of an article (NavDialogInfo: no new-user offer or guide, so the app shows its "shared" toast).
        server.on("v6/article/share/put.json", (c, s) -> {
            if (c.str("article_id").isEmpty()) return Json.fail(200400, "参数错误");
            long shares = report(s, "share " + c.str("article_id") + " " + c.str("stype"));
            return Json.ok(Json.obj("title", "分享成功", "desc", shares > 0 ? "已分享" + shares + "次" : ""));
        });

        server.on("v6/article/push/end.json", (c, s) -> {
            report(s, "push " + c.str("id"));
            return Json.ok(null);
        });
        server.on("v17/user/reportReadAgreement.json", (c, s) -> {
            report(s, "agreement " + c.str("pageName"));
            return Json.ok(null);
        });
        server.on("v17/ad/csjShopCashbackReport.json", (c, s) -> {
            report(s, "shop click");
            return Json.ok(null);
        });
        // Partner content's events (shown, clicked, played, page left): the event and its JSON.
        server.on("v17/user/eventLog.json", (c, s) -> {
            report(s, "event " + c.str("action") + " " + c.str("value"));
            return Json.ok(Json.obj("action", c.str("action"), "value", c.str("value")));
        });
    }

    /** Keeps the report for the reader; how many of its kind (first word) the reader sent, 0 for a guest. */
    private static long report(ServerState s, String line) {
        ServerState.Account a = s.current();
        if (a == null) return 0;
        String kind = line.substring(0, line.indexOf(' ') + 1);
        synchronized (s) {
            a.reports.add(line);
            return a.reports.stream().filter(r -> r.startsWith(kind)).count();
        }
    }
}
