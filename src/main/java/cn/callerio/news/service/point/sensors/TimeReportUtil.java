/*
 * Measures how long screens, feeds and login steps take, in milliseconds, and sends each duration
 * through SensorsUtils.reportTime. Each start method stores the current time in a static field,
 * and the matching report method later sends the time elapsed since then, so start must run before
 * report. Some report methods send only once, using a static flag or, for the splash load, a
 * persisted preference. The others send on every call.
 */
package cn.callerio.news.service.point.sensors;

import android.util.Log;

import cn.callerio.news.MyApp;
import cn.callerio.news.utils.sputils.YouthSpUtils;

public class TimeReportUtil {

    public static String TAG = "TimeReport";

    /**
     * Start timestamps in epoch milliseconds. If a field is still at its default of 0 when its
     * report runs, the value sent is the whole current clock reading.
     */
    public static long SPLASH_TIME;
    public static long SPLASH_LOAD_TIME;
    public static long HOME_TIME;
    public static long HOME_FEED_TIME;
    public static long ARTICLE_DETAIL_SHOW_TIME;
    public static long VIDEO_DETAIL_SHOW_TIME;
    public static long VIDEO_TAB_SHOW_TIME;
    public static long USER_WX_LOGIN_TIME;
    public static long USER_WX_LOGIN_CALLBACK;
    public static long USER_TAB_SHOW_TIME;
    public static long TASK_TAB_SHOW_TIME;
    public static long USER_LOGIN_REWARD;
    public static long USER_LOGIN_REWARD_AD;
    public static long USER_LOGIN_ONE_KEY;

    /**
     * Each flag is set to true right after its first report, so the matching report method sends
     * nothing more until the flag is cleared.
     */
    public static boolean isReportSplash;
    public static boolean isReportHome;
    public static boolean isReportFeed;
    public static boolean isReportVideo;
    public static boolean isReportUser;
    public static boolean isReportTask;
    public static boolean isReportOneKey;


    public static void reportSplash() {
        if (isReportSplash) {
            return;
        }
        // Measures from the application's recorded start time instead of a start method here, so
        // the value covers launch up to this call.
        SensorsUtils.reportTime("SplashActivity", System.currentTimeMillis() - MyApp.getApplication().getSTART_TIME());
        isReportSplash = true;
    }

    public static void startSplashLoad() {
        SPLASH_LOAD_TIME = System.currentTimeMillis();
    }

    public static void reportSplashLoad() {
        // This flag is read from persisted preferences rather than a static field, so the splash
        // load time is sent once across launches, not once per process.
        if (YouthSpUtils.INSTANCE.getIS_REPORT_SPLASH_LOAD().getValue()){
            Log.i(TAG, "reportSplashLoad once");
            return;
        }
        SensorsUtils.reportTime("SplashLoad", System.currentTimeMillis() - SPLASH_LOAD_TIME);
        // Stored only after sending, so a failed read of the flag above would still let one report
        // through on the next call.
        YouthSpUtils.INSTANCE.getIS_REPORT_SPLASH_LOAD().setValue(true);
    }

    public static void startSplashAd() {
        SPLASH_TIME = System.currentTimeMillis();
    }

    /**
     * No guard: every call sends a value measured from the last startSplashAd, so repeated calls
     * send growing durations.
     */
    public static void reportSplashAdShow() {
        SensorsUtils.reportTime("SplashAdShow", System.currentTimeMillis() - SPLASH_TIME);
    }

    public static void startHome() {
        HOME_TIME = System.currentTimeMillis();
    }

    public static void reportHomeShow() {
        if (isReportHome) {
            return;
        }
        // For example, startHome at 1000 and this call at 1850 sends 850 under HomeActivity.
        SensorsUtils.reportTime("HomeActivity", System.currentTimeMillis() - HOME_TIME);
        isReportHome = true;
    }

    public static void startHomeFeed() {
        HOME_FEED_TIME = System.currentTimeMillis();
    }


    // Only marks the feed as reported; no time is sent.
    public static void reportHomeFeedShow(long feedTime) {
        if (isReportFeed) {
            return;
        }
        long life = System.currentTimeMillis() - feedTime;
        isReportFeed = true;
    }

    public static void startArticleDetail() {
        ARTICLE_DETAIL_SHOW_TIME = System.currentTimeMillis();
    }

    public static void reportArticleDetailShow(long channelId) {

        // Sent on every call with the channel id as an extra argument, so each detail opening
        // after startArticleDetail gives one sample.
        SensorsUtils.reportTime("ArticleDetailShow", System.currentTimeMillis() - ARTICLE_DETAIL_SHOW_TIME, channelId);
    }

    public static void startVideoDetail() {
        VIDEO_DETAIL_SHOW_TIME = System.currentTimeMillis();
    }

    public static void reportVideoDetailShow(long channelId) {
        SensorsUtils.reportTime("VideoDetailShow", System.currentTimeMillis() - VIDEO_DETAIL_SHOW_TIME, channelId);
    }

    public static void startVideoTab() {
        VIDEO_TAB_SHOW_TIME = System.currentTimeMillis();
    }

    /**
     * Sends once per process, tagged with the channel id passed on that first call; later channels
     * are not reported.
     */
    public static void reportVideoTabShow(long channelId) {
        if (isReportVideo) {
            return;
        }
        SensorsUtils.reportTime("VideoTabShow", System.currentTimeMillis() - VIDEO_TAB_SHOW_TIME, channelId);
        isReportVideo = true;
    }

    public static void startTaskTabShow() {
        TASK_TAB_SHOW_TIME = System.currentTimeMillis();
    }

    public static void reportTaskTabShow() {
        if (isReportTask) {
            return;
        }
        SensorsUtils.reportTime("TaskTabShow", System.currentTimeMillis() - TASK_TAB_SHOW_TIME);
        isReportTask = true;
    }


    public static void startUserTabShow() {
        USER_TAB_SHOW_TIME = System.currentTimeMillis();
    }

    public static void reportUserTabShow(long channelId) {
        if (isReportUser) {
            return;
        }
        SensorsUtils.reportTime("UserTabShow", System.currentTimeMillis() - USER_TAB_SHOW_TIME, channelId);
        isReportUser = true;
    }

    public static void startWxLogin() {
        USER_WX_LOGIN_TIME = System.currentTimeMillis();
    }

    public static void reportWxLoginTime() {
        // No guard, so each login attempt after startWxLogin is reported.
        SensorsUtils.reportTime("WXLogin", System.currentTimeMillis() - USER_WX_LOGIN_TIME);
    }


    public static void startWxLoginCallBack() {
        USER_WX_LOGIN_CALLBACK = System.currentTimeMillis();

    }


    public static void reportWxLoginCallBackTime(long channelId) {
        // Timed from startWxLoginCallBack, which is separate from the startWxLogin timestamp, so
        // the two WeChat durations can cover different spans.
        SensorsUtils.reportTime("WXLoginCallBack", System.currentTimeMillis() - USER_WX_LOGIN_CALLBACK, channelId);

    }


    public static void startUserLoginReward() {
        USER_LOGIN_REWARD = System.currentTimeMillis();
    }


    public static void reportUserLoginReward(long channelId) {
        SensorsUtils.reportTime("UserLoginReward", System.currentTimeMillis() - USER_LOGIN_REWARD, channelId);

    }

    public static void startUserLoginRewardAD() {
        USER_LOGIN_REWARD_AD = System.currentTimeMillis();
    }


    public static void reportUserLoginRewardAd() {
        SensorsUtils.reportTime("UserLoginRewardAd", System.currentTimeMillis() - USER_LOGIN_REWARD_AD);

    }


    public static void startUserLoginOneKey() {
        USER_LOGIN_ONE_KEY = System.currentTimeMillis();
    }

    public static void reportUserLoginOneKey() {
        // Only the first one-key login duration is sent.
        if (isReportOneKey) {
            return;
        }
        SensorsUtils.reportTime("UserLoginOneKey", System.currentTimeMillis() - USER_LOGIN_ONE_KEY);
        isReportOneKey = true;
    }
}
