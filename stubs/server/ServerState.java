package server;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Everything the stand-in server remembers: accounts (by phone number, plus the WeChat stand-in
 * account), who is logged in on the one device that talks to it, the SMS codes it "sent", coins,
 * red-packet money, sign-in days and withdrawals. The server date starts today and can be moved
 * on with {@link #advanceDays(int)}. All methods are synchronized on this object.
 */
public final class ServerState {

    /** Red-packet money is kept in 1/10000 yuan, as the app's red_packet fields count it. */
    static final int RED_PER_YUAN = 10000;

    /** One account. */
    public static final class Account {
        public final String uid;
        public String mobile = "";
        public String nickname;
        public String avatar = "";
        public boolean wechat;
        public int score;
        public int todayScore;
        public int red;
        public int signDays;
        public LocalDate lastSign;
        /** The day the reader came back after a long absence (TaskRoutes), or null. */
        public LocalDate backDay;
        public LocalDate todayScoreDate;
        public final LocalDate registered;
        public String desc = "";
        /** The phone login password in the form the app sends it, or "" while none is set. */
        public String password = "";
        public boolean invited;
        public String alipayName = "";
        public String alipayAccount = "";
        public int gender;
        public String birthday = "";
        public String area = "";
        /** Favourite article ids and followed media ids. */
        public final Set<String> favorites = new java.util.LinkedHashSet<>();
        public final Set<String> follows = new java.util.LinkedHashSet<>();
        public final Set<String> thumbsUp = new HashSet<>();
        /** Reading rewards paid per article id, articles completed today and reading rounds in all. */
        public final Map<String, Integer> readRounds = new HashMap<>();
        public int articlesToday;
        public LocalDate articlesDay;
        public int rounds;
        /** Reading rounds paid today. */
        public int roundsToday;
        public LocalDate roundsDay;
        /** Small videos watched today (daily withdraw float). */
        public int videosToday;
        public LocalDate videosDay;
        /** Lucky-wheel draws earned and not drawn yet. */
        public int luckDraws;
        /** Reward actions claimed, with the day of the last claim. */
        public final Map<String, LocalDate> claimed = new HashMap<>();
        /** Timed rewards (boxes, countdowns): server time in ms of the last claim. */
        public final Map<String, Long> lastClaimAt = new HashMap<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        /** Reports (ReportRoutes): seconds read per time type, and "share articleId way", "push articleId", "agreement page", "shop click". */
        public final Map<String, Long> staySeconds = new HashMap<>();
        public final List<String> reports = new ArrayList<>();
        /** Ad browse tasks (BrowseRoutes): pages read per started task id, and the ids paid. */
        public final Map<String, Integer> browsePages = new HashMap<>();
        public final Set<String> browsePaid = new HashSet<>();
        /** Task-wall (market) tasks whose award was paid. */
        public final Set<String> marketPaid = new HashSet<>();
        /** Coins of the gold egg opened and not taken yet (0: none waiting). */
        public int goldEggOpened;
        /** What was paid, newest last: title, score, red (1/10000 yuan) and add_time (s). */
        public final List<Map<String, Object>> records = new ArrayList<>();
        /** The Monday of the week the reader joined the coin doubling, or null. */
        public LocalDate promotionWeek;
        /** Task-wall browse tasks: pages browsed per task id. */
        public final Map<String, Integer> marketBrowsed = new HashMap<>();
        /** Feedback the reader sent (ToolRoutes), oldest first. */
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        /** Task-wall reports: "taskId exposure", "taskId click:state". */
        public final List<String> marketReports = new ArrayList<>();
        /** Articles finished, newest first, and the message ids read (ReaderRoutes). */
        public final List<String> history = new ArrayList<>();
        public final Set<String> readMessages = new HashSet<>();

        Account(String uid, String nickname, LocalDate registered) {
            this.uid = uid;
            this.nickname = nickname;
            this.registered = registered;
        }
    }

    private final Consumer<String> log;
    private final Map<String, Account> byMobile = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private Account wechatAccount;
    private Account current;
    /** The server ended the device's session (renew) and the device has not signed out or in since. */
    private boolean sessionEnded;
    private int nextUid = 10001;
    private int dayOffset;
    private String baseUrl = "";
    /** Comments posted per article id (ArticleComment fields). */
    final Map<String, List<Map<String, Object>>> comments = new HashMap<>();

    ServerState(Consumer<String> log) {
        this.log = log;
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    synchronized String baseUrl() {
        return baseUrl;
    }

    /** The server's date. */
    public synchronized LocalDate today() {
        return LocalDate.now().plusDays(dayOffset);
    }

    /** Moves the server's date on (sign-in and daily limits follow it). */
    public synchronized void advanceDays(int days) {
        dayOffset += days;
        log.accept("date is now " + today());
    }

    /**
     * The logged-in account, or null for a guest. While the server has ended the device's session
     * and the device has neither signed out nor in since, a request for the reader is answered
     * 199998 ({@link SessionEnded}).
     */
    public synchronized Account current() {
        if (sessionEnded) throw new SessionEnded();
        return current;
    }

    /** Thrown by {@link #current()} while the device's session is one the server ended. */
    static final class SessionEnded extends RuntimeException {
        SessionEnded() {
            super("您的登录状态已失效，请重新登录");
        }
    }

    synchronized void logout() {
        if (current != null) log.accept("logout uid=" + current.uid);
        current = null;
        sessionEnded = false;
    }

    /** The account of a phone number, or null. */
    public synchronized Account account(String mobile) {
        return byMobile.get(mobile);
    }

    /** Whether an account has this uid. */
    public synchronized boolean hasUid(String uid) {
        if (wechatAccount != null && wechatAccount.uid.equals(uid)) return true;
        for (Account a : byMobile.values()) {
            if (a.uid.equals(uid)) return true;
        }
        return false;
    }

    /** The last code "sent" to the number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** "Sends" a 6-digit code: keeps it for the number and writes it to the server log. */
    synchronized String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        log.accept("SMS to " + mobile + ": code " + code);
        return code;
    }

    /** Whether the code is the one sent to the number; a used code is spent. */
    synchronized boolean useSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** Logs in the phone number's account, registering it on first use. */
    synchronized Account loginMobile(String mobile) {
        Account a = byMobile.get(mobile);
        if (a == null) {
            a = newAccount("用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            a.mobile = mobile;
            byMobile.put(mobile, a);
            log.accept("registered uid=" + a.uid + " mobile=" + mobile);
        }
        current = a;
        sessionEnded = false;
        log.accept("login uid=" + a.uid + " by phone");
        return a;
    }

    /** Logs in the WeChat stand-in account (one per server; never a real WeChat user). */
    synchronized Account loginWechat() {
        if (wechatAccount == null) {
            wechatAccount = newAccount("微信用户");
            wechatAccount.wechat = true;
            log.accept("registered uid=" + wechatAccount.uid + " by wechat stand-in");
        }
        current = wechatAccount;
        sessionEnded = false;
        log.accept("login uid=" + current.uid + " by wechat");
        return current;
    }

    /**
     * Starts the account over as a new reader (same uid, number and name; registered today, nothing
     * else kept), logged out: the device signed in to it has its session ended.
     */
    synchronized Account renew(Account a) {
        Account fresh = new Account(a.uid, a.nickname, today());
        fresh.mobile = a.mobile;
        fresh.wechat = a.wechat;
        if (!a.mobile.isEmpty()) byMobile.put(a.mobile, fresh);
        if (a == wechatAccount) wechatAccount = fresh;
        if (a == current) {
            current = null;
            sessionEnded = true;
        }
        log.accept("uid=" + a.uid + " is a new reader again");
        return fresh;
    }

    /** Ties a phone number to the logged-in account. */
    synchronized void bindMobile(Account a, String mobile) {
        Account other = byMobile.get(mobile);
        if (other != null && other != a) throw new IllegalStateException("该手机号已绑定其他账号");
        byMobile.remove(a.mobile);
        a.mobile = mobile;
        byMobile.put(mobile, a);
    }

    private Account newAccount(String nickname) {
        return new Account(String.valueOf(nextUid++), nickname, today());
    }

    synchronized void credit(Account a, int score, int red) {
        credit(a, score, red, "青豆奖励");
    }

    /** Adds coins and red-packet money to the account (today's coins too) and records it under the title. */
    synchronized void credit(Account a, int score, int red, String title) {
        LocalDate day = today();
        if (!day.equals(a.todayScoreDate)) {
            a.todayScoreDate = day;
            a.todayScore = 0;
        }
        a.score += score;
        a.todayScore += score;
        a.red += red;
        a.records.add(Json.obj("title", title, "score", score, "red", red, "add_time", now() / 1000));
        log.accept("uid=" + a.uid + " +" + score + " coins +" + red + " red -> " + a.score + " coins, " + a.red + " red");
    }

    synchronized int todayScore(Account a) {
        return today().equals(a.todayScoreDate) ? a.todayScore : 0;
    }

    /** Whether the action was already claimed today; marks it claimed when not. */
    synchronized boolean claimOncePerDay(Account a, String action) {
        LocalDate day = today();
        if (day.equals(a.claimed.get(action))) return false;
        a.claimed.put(action, day);
        return true;
    }

    /**
     * Pays one reading round of an article unless it had all its rounds; returns the round number
     * paid (1..max) or 0 when nothing is due. The last round completes the article for today's count.
     */
    synchronized int readRound(Account a, String articleId, int maxRounds) {
        int done = a.readRounds.getOrDefault(articleId, 0);
        if (done >= maxRounds) return 0;
        a.readRounds.put(articleId, done + 1);
        a.rounds++;
        a.roundsToday = today().equals(a.roundsDay) ? a.roundsToday + 1 : 1;
        a.roundsDay = today();
        if (done + 1 == maxRounds) {
            if (!today().equals(a.articlesDay)) {
                a.articlesDay = today();
                a.articlesToday = 0;
            }
            a.articlesToday++;
        }
        return done + 1;
    }

    synchronized int articlesToday(Account a) {
        return today().equals(a.articlesDay) ? a.articlesToday : 0;
    }

    /** Seconds read today: the paid rounds, each one reading timer long. */
    synchronized int readSecondsToday(Account a) {
        int timer = Json.dataObject("rewards.json").getAsJsonObject("read").get("timer_seconds").getAsInt();
        return today().equals(a.roundsDay) ? a.roundsToday * timer : 0;
    }

    /** Server time in ms (the real clock moved by the advanced days). */
    public synchronized long now() {
        return System.currentTimeMillis() + dayOffset * 86_400_000L;
    }

    /** Seconds until a timed reward can be claimed again (0: now). */
    synchronized long secondsUntil(Account a, String action, long intervalSeconds) {
        Long last = a.lastClaimAt.get(action);
        if (last == null) return 0;
        return Math.max(0, (last + intervalSeconds * 1000 - now() + 999) / 1000);
    }

    /** Claims a timed reward when its interval is over; false while it is still counting down. */
    synchronized boolean claimTimed(Account a, String action, long intervalSeconds) {
        if (secondsUntil(a, action, intervalSeconds) > 0) return false;
        a.lastClaimAt.put(action, now());
        return true;
    }

    /** Shortens the countdown of a timed reward. */
    synchronized void shorten(Account a, String action, long seconds) {
        Long last = a.lastClaimAt.get(action);
        if (last != null) a.lastClaimAt.put(action, last - seconds * 1000);
    }

    /** Whether the account has signed in today. */
    synchronized boolean signedToday(Account a) {
        return today().equals(a.lastSign);
    }

    /** Signed days of the running streak (0 when yesterday was missed). */
    synchronized int streak(Account a) {
        if (a.lastSign == null) return 0;
        LocalDate today = today();
        if (a.lastSign.equals(today) || a.lastSign.equals(today.minusDays(1))) return a.signDays;
        return 0;
    }

    /** Signs in for today: the streak advances (a 7-day cycle), or restarts after a missed day. */
    synchronized int signIn(Account a) {
        int days = streak(a) % 7 + 1;
        a.signDays = days;
        a.lastSign = today();
        log.accept("uid=" + a.uid + " signed in, day " + days);
        return days;
    }

    /**
     * Takes money out for a withdrawal, from the red-packet money first and then from the coins
     * (10000 coins are one yuan); false when both together are short.
     */
    synchronized boolean withdraw(Account a, int red, String way, String account) {
        if (red <= 0 || a.red + a.score < red) return false;
        int fromRed = Math.min(a.red, red);
        a.red -= fromRed;
        a.score -= red - fromRed;
        a.withdrawals.add(Json.obj("money", yuan(red), "type", way, "account", account,
                "date", today().toString(), "status", "审核中"));
        log.accept("uid=" + a.uid + " withdraws " + yuan(red) + " yuan by " + way);
        return true;
    }

    /** Money that can be withdrawn, in 1/10000 yuan. */
    synchronized int withdrawable(Account a) {
        return a.red + a.score;
    }

    static String yuan(int red) {
        return String.format("%.2f", red / (double) RED_PER_YUAN);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
