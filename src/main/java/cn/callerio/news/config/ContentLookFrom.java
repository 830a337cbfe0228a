package cn.callerio.news.config;

import android.text.TextUtils;

/**
 * Where a piece of content was opened from (its scene id), and the name reported for it.
 */
public final class ContentLookFrom {

    public static final String HOME_FEED = "home_feed";
    public static final String TASK_FEED = "task_feed";
    public static final String MY_FEED = "my_feed";
    public static final String ARTICLE_RELEVANT = "article_relevant_items";
    /** Opened from a push message received in the app. */
    public static final String PUSH_INNER = "push_inner";
    /** Opened from a push notification while the app was closed. */
    public static final String PUSH_OUTER = "push_outer";

    private ContentLookFrom() {
    }

    public static boolean isFromPush(String sceneId) {
        return PUSH_INNER.equals(sceneId) || PUSH_OUTER.equals(sceneId);
    }

    /** The report name of a scene id; unknown ids are reported as they are, empty as "other". */
    public static String getSensorName(String sceneId) {
        if (TextUtils.isEmpty(sceneId)) {
            return "other";
        }
        switch (sceneId) {
            case HOME_FEED:
                return "首页信息流";
            case TASK_FEED:
                return "任务页";
            case MY_FEED:
                return "我的页面";
            case ARTICLE_RELEVANT:
                return "相关推荐";
            case PUSH_INNER:
                return "推送(应用内)";
            case PUSH_OUTER:
                return "推送";
            default:
                return sceneId;
        }
    }
}
