package server;

import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;

/**
 * Users: phone-code login (the code goes to the server log) and password login, the WeChat
 * stand-in login, user info, profile updates, avatar upload, phone binding, logout and the "mine"
 * tab data.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(TestServer server) {
        server.on("v3/user/userinfo.json", (c, s) -> Json.ok(userJson(s, s.current())));

        server.on("v3/user/sms_send.json", (c, s) -> {
            String mobile = c.str("mobile").trim();
            if (!validMobile(mobile)) return Json.fail(200100, "请输入正确的手机号");
            s.sendSms(mobile);
            return Json.ok(Json.obj("mobile", mobile, "sms_type", c.str("sms_type")));
        });

        server.on("v3/user/mobile/login.json", (c, s) -> {
            String mobile = c.str("mobile").trim();
            String code = c.str("code").trim();
            if (!validMobile(mobile)) return Json.fail(200100, "请输入正确的手机号");
            if (!code.isEmpty()) {
                if (!s.useSmsCode(mobile, code)) return Json.fail(200362, "验证码错误");
                boolean isNew = s.account(mobile) == null;
                ServerState.Account a = s.loginMobile(mobile);
                // a code with a password sets the password (SetPasswordActivity)
                synchronized (s) {
                    if (!c.str("password").isEmpty()) a.password = c.str("password");
                }
                Map<String, Object> user = userJson(s, a);
                user.put("is_newuser", isNew ? 1 : 0);
                return Json.ok(user);
            }
            ServerState.Account a = s.account(mobile);
            if (a == null) return Json.fail(200365, "手机号未注册");
            synchronized (s) {
                if (a.password.isEmpty()) return Json.fail(200600, "该账号未设置密码，请使用验证码登录");
                if (!a.password.equals(c.str("password"))) return Json.fail(200364, "密码错误");
            }
            return Json.ok(userJson(s, s.loginMobile(mobile)));
        });

        server.on("v3/user/check/mobile.json", (c, s) -> {
            String mobile = c.str("mobile").trim();
            if (!validMobile(mobile)) return Json.fail(200100, "请输入正确的手机号");
            // 1: not registered, 2: registered without a password, 3: a password is set
            return Json.ok(Json.obj("type", passwordType(s, s.account(mobile)), "mobile", mobile));
        });

        server.on("v3/user/check/user/mobile.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            // 1: no phone bound, 2: phone bound without a password, 3: a password is set
            return Json.ok(Json.obj("type", passwordType(s, s.account(a.mobile)), "mobile", a.mobile));
        });

        server.on("v6/user/mobile/register/new.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            String mobile = c.str("mobile").trim();
            if (!validMobile(mobile)) return Json.fail(200100, "请输入正确的手机号");
            if (!s.useSmsCode(mobile, c.str("code").trim())) return Json.fail(200362, "验证码错误");
            try {
                s.bindMobile(a, mobile);
            } catch (IllegalStateException e) {
                return Json.fail(200363, e.getMessage());
            }
            return Json.ok(userJson(s, a));
        });

        server.on("v3/user/auth/login.json", (c, s) -> {
            // platform 3 is WeChat; the code comes from the WeChat stand-in and is not checked further.
            if (!"3".equals(c.str("platform"))) return Json.fail(200300, "不支持的登录方式");
            if (c.str("code").isEmpty()) return Json.fail(200301, "授权失败");
            return Json.ok(userJson(s, s.loginWechat()));
        });

        // Debug page: the reader starts over as a new one.
        server.on("v6/clear/newuser.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            s.renew(a);
            return Json.ok(null);
        });

        server.on("v3/user/logout/put.json", (c, s) -> {
            s.logout();
            return Json.ok(null);
        });

        server.on("/v17/User/revokeCancel.json", (c, s) -> Json.ok(Json.obj("id", c.str("id"))));

        server.on("v3/user/update/put.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            synchronized (s) {
                if (!c.str("nickname").isEmpty()) a.nickname = c.str("nickname");
                if (c.params.containsKey("desc")) a.desc = c.str("desc");
                if (!c.str("sex").isEmpty()) a.gender = c.integer("sex", a.gender);
                if (!c.str("birthday").isEmpty()) a.birthday = c.str("birthday");
                if (!c.str("area").isEmpty()) a.area = c.str("area");
            }
            return Json.ok(userJson(s, a));
        });

        // The provinces and their cities the profile's area picker offers (config content.area_url).
        server.on("files/areas.json", (c, s) -> Json.dataArray("areas.json"));

        server.on("v3/user/upload/photo.json", (c, s) -> {
            ServerState.Account a = s.current();
            if (a == null) return Json.fail(200001, "请先登录");
            byte[] image = c.files.get("file");
            if (image == null || image.length == 0) return Json.fail(200400, "请选择图片");
            String path = "files/avatar_" + a.uid + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
            server.on(path, (c2, s2) -> new Json.Raw(image, "image/jpeg"));
            synchronized (s) {
                a.avatar = s.baseUrl() + "/" + path;
            }
            return Json.ok(userJson(s, a));
        });

        server.on("v15/user/userdata.json", (c, s) -> {
            ServerState.Account a = s.current();
            int score = a == null ? 0 : a.score;
            int red = a == null ? 0 : a.red;
            return Json.ok(Json.obj(
                    "score", score,
                    "today_score", a == null ? 0 : s.todayScore(a),
                    "red_packet", red,
                    "money_str", ServerState.yuan(a == null ? 0 : s.withdrawable(a)),
                    // the header's withdraw entry and message-center entry, with their badges
                    "read_time_type", Json.obj("desc", "可提现" + ServerState.yuan(a == null ? 0 : s.withdrawable(a)) + "元", "show_red_point", 0),
                    "msg_notice", Json.obj("title", "消息中心", "action", "message_center", "show_red_point",
                            ReaderRoutes.unread(s, a, "notice") + ReaderRoutes.unread(s, a, "system")),
                    "unread_message", ReaderRoutes.unread(s, a, "notice"),
                    "unread_notice", ReaderRoutes.unread(s, a, "system"),
                    "is_show_step", 0));
        });

        server.on("v14/user/center.json", (c, s) -> Json.ok(Json.dataArray("user_center.json")));
    }

    /** 1 without an account (or bound phone), 2 without a password, 3 with one. */
    private static String passwordType(ServerState s, ServerState.Account a) {
        if (a == null) return "1";
        synchronized (s) {
            return a.password.isEmpty() ? "2" : "3";
        }
    }

    static boolean validMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** The UserInfo the app stores; a guest gets empty uid and token. */
    static Map<String, Object> userJson(ServerState s, ServerState.Account a) {
        if (a == null) {
            return Json.obj("uid", "", "token", "", "nickname", "游客", "avatar", "", "score", "0",
                    "today_score", "0", "red_packet", 0, "money_str", "0.00", "sign_status", 0,
                    "wx_status", 0, "phone_status", 0, "register_days", 1);
        }
        synchronized (s) {
            long regTime = a.registered.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int days = (int) (s.today().toEpochDay() - a.registered.toEpochDay()) + 1;
            return Json.obj(
                    "uid", a.uid,
                    "token", ServerState.md5("token" + a.uid),
                    "zqkey", ServerState.md5("zqkey" + a.uid),
                    "zqkey_id", ServerState.md5("zqkey_id" + a.uid),
                    "nickname", a.nickname,
                    "avatar", a.avatar,
                    "mobile", a.mobile,
                    "phone_status", a.mobile.isEmpty() ? 0 : 1,
                    "wx_status", a.wechat ? 1 : 0,
                    "gender", a.gender,
                    "gender_new", a.gender,
                    "birthday", a.birthday.isEmpty() ? -1 : java.time.LocalDate.parse(a.birthday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    "desc", a.desc,
                    "area", a.area,
                    "score", String.valueOf(a.score),
                    "today_score", String.valueOf(s.todayScore(a)),
                    "red_packet", a.red,
                    "money_str", ServerState.yuan(s.withdrawable(a)),
                    "sign_status", s.signedToday(a) ? 1 : 0,
                    "invite_code", a.uid,
                    "reg_time", String.valueOf(regTime),
                    "register_days", days,
                    "is_newuser", days == 1 ? 1 : 0,
                    "user_status", "1");
        }
    }
}
