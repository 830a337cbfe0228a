package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Withdrawal: the payment ways and amounts (from the account's balance), binding Alipay and
 * WeChat, and the withdraw submits, which take the money from the balance.
 */
final class WithdrawRoutes {

    /** Amounts offered, in yuan. */
    static final String[] AMOUNTS = {"0.3", "1", "5", "10", "20"};

    private WithdrawRoutes() {
    }

    static void register(TestServer server) {
        server.on("v6/withdraw/payMethodList.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                List<Object> config = new ArrayList<>();
                // status 1: the way's account is not bound yet
                config.add(Json.obj("type", 1, "status", a.alipayAccount.isEmpty() ? 1 : 0, "name", "支付宝", "notice", "1-3个工作日到账", "money_list", amounts()));
                config.add(Json.obj("type", 2, "status", a.wechat ? 0 : 1, "name", "微信", "notice", "1-3个工作日到账", "money_list", amounts()));
                return Json.ok(Json.obj(
                        "config", config,
                        "user", Json.obj("score", String.valueOf(a.score), "money", ServerState.yuan(s.withdrawable(a)),
                                "rule", "10000青豆=1元，提现先扣红包余额，不足部分扣青豆"),
                        "alipay", Json.obj("name", "支付宝", "username", a.alipayName, "account", a.alipayAccount),
                        "wechat", Json.obj("name", a.wechat ? a.nickname : "", "username", a.wechat ? a.nickname : "", "account", ""),
                        "is_withdraw", a.withdrawals.isEmpty() ? 0 : 1));
            }
        });

        server.on("v17/UserRed/getNewUserRedPaymendList.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                return Json.ok(Json.obj(
                        "user", Json.obj("score", String.valueOf(a.score), "money", ServerState.yuan(s.withdrawable(a))),
                        "alipay", Json.obj("name", "支付宝", "username", a.alipayName, "account", a.alipayAccount),
                        "alipay_list", payItems(a, s, 1),
                        "wechat", Json.obj("name", "微信", "username", a.wechat ? a.nickname : ""),
                        "wechat_list", payItems(a, s, 2)));
            }
        });

        // score: the amount in 1/10000 yuan; type 1 Alipay, 2 WeChat.
        server.on("v17/UserRed/withDraw.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            int amount = c.integer("score", 0);
            String way = c.integer("type", 2) == 1 ? "alipay" : "wechat";
            if (amount <= 0) return Json.fail(200400, "请选择提现金额");
            if (!s.withdraw(a, amount, way, c.str("username"))) return Json.fail(200501, "余额不足");
            return Json.ok(Json.obj("isSuccess", true, "score", String.valueOf(amount), "extra_score", "0",
                    "message", "提现申请已提交，" + ServerState.yuan(amount) + "元将在1-3个工作日到账"));
        });

        server.on("v5/alipay/withdraw.json", (c, s) -> submit(s, c.str("money"), "alipay", c.str("account")));
        server.on("v5/wechat/withdraw2.json", (c, s) -> submit(s, c.str("money"), "wechat", c.str("username")));

        server.on("v5/alipay/bind.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String name = c.str("username").trim();
            String account = c.str("mobile").trim();
            if (name.isEmpty() || account.isEmpty()) return Json.fail(200400, "请填写支付宝姓名和账号");
            synchronized (s) {
                a.alipayName = name;
                a.alipayAccount = account;
            }
            return Json.ok(Json.obj("username", name, "account", account));
        });

        // The code comes from the WeChat stand-in; binding marks the account as WeChat-bound.
        server.on("v5/wechat/binding5.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            if (c.str("code").isEmpty()) return Json.fail(200301, "授权失败");
            synchronized (s) {
                a.wechat = true;
            }
            return Json.ok(Json.obj("nickname", a.nickname));
        });

        // Alipay authorisation: the signed request the Alipay app is handed, for this reader.
        server.on("V5/Alipay/getAuthParams.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String query = "apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&scope=kuaijie&target_id=" + a.uid + "_" + s.now();
            return Json.ok(Json.obj("params_str", query + "&sign_type=MD5&sign=" + ServerState.md5(query)));
        });

        // The Alipay app's answer (its user id and auth code): that Alipay account is bound (BindAlipayTask).
        server.on("V5/Alipay/authCallback.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String alipayUid = c.str("alipayUid").trim();
            if (alipayUid.isEmpty() || c.str("authCode").trim().isEmpty()) return Json.fail(200301, "授权失败");
            synchronized (s) {
                a.alipayAccount = alipayUid;
                a.alipayName = "支付宝用户" + alipayUid.substring(Math.max(0, alipayUid.length() - 4));
                return Json.ok(Json.obj("nickname", a.alipayName, "avatar", ""));
            }
        });
    }

    private static List<Object> amounts() {
        List<Object> list = new ArrayList<>();
        for (String yuan : AMOUNTS) {
            int units = units(yuan);
            list.add(Json.obj("money", yuan, "score", String.valueOf(units), "extra", yuan,
                    "isPop", 0));
        }
        return list;
    }

    private static List<Object> payItems(ServerState.Account a, ServerState s, int type) {
        List<Object> list = new ArrayList<>();
        int balance = s.withdrawable(a);
        for (String yuan : AMOUNTS) {
            int units = units(yuan);
            list.add(Json.obj("money", yuan, "money_sub", yuan + "元", "score", units,
                    "status", balance >= units ? 1 : 0, "type", type, "extra", yuan,
                    "msg", balance >= units ? "" : "余额不足"));
        }
        return list;
    }

    static int units(String yuan) {
        return (int) Math.round(Double.parseDouble(yuan) * ServerState.RED_PER_YUAN);
    }

    /** Alipay / WeChat submit; the app reads the body itself: {"success","items":WithDrawResult}. */
    private static Object submit(ServerState s, String money, String way, String account) {
        ServerState.Account a = s.current();
        Map<String, Object> answer;
        if (a == null) {
            answer = Json.fail(200001, "请先登录");
        } else {
            int amount;
            try {
                amount = units(money);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) answer = Json.fail(200400, "请选择提现金额");
            else if (!s.withdraw(a, amount, way, account)) answer = Json.fail(200501, "余额不足");
            else answer = Json.ok(Json.obj("text", "提现申请已提交，" + ServerState.yuan(amount) + "元将在1-3个工作日到账",
                    "button", "我知道了", "is_wap", "0", "action", "", "url", ""));
        }
        // A refusal carries the warning the app shows in its dialog.
        if (!Boolean.TRUE.equals(answer.get("success"))) answer.put("items", Json.obj("text", answer.get("message"), "button", "我知道了"));
        return answer;
    }
}
