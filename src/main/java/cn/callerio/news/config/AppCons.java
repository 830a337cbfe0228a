/*
 * Holds string keys that screens use to pass arguments to web pages and task screens, plus outside
 * SDK identifiers; it has no state and cannot be instantiated.
 */
package cn.callerio.news.config;

/**
 * App-wide constants: bundle keys shared by the web pages and the task screens, and SDK keys.
 */
public final class AppCons {

    /**
     * Private, so the class only serves as a holder of constants.
     */
    private AppCons() {
    }

    // Keys of the web page arguments.
    public static final String WEBVIEW_TITLE = "webview_title";
    /**
     * A sender and the screen that reads its arguments must use the same constant, or the value is
     * not found.
     */
    public static final String WEBVIEW_PARAM = "webview_param";
    public static final String WEBVIEW_FROM_TASK = "webview_from_task";
    public static final String USER_AGENT = "user_agent";
    public static final String SHOWMORE = "show_more";
    public static final String LOAD_JS = "load_js";
    public static final String NEED_BAIDU_AD = "need_baidu_ad";
    public static final String BAIDU_APP_ID = "baidu_app_id";
    public static final String NEED_PARAM = "need_param";
    public static final String NEED_SLIDE = "need_slide";

    // Keys of the task arguments.
    public static final String TASK_ID = "task_id";
    /**
     * None of these values repeats a web page key, so both groups can share one argument bundle.
     */
    public static final String TASK_MODE = "task_mode";
    public static final String TASK_TYPE = "task_type";
    public static final String TASK_JSON = "task_json";
    public static final String TASK_ACTION = "task_action";
    public static final String TASK_READ_PROGRESS_TIME = "task_read_progress_time";
    public static final String IS_SHOW_TIME_RECORD = "is_show_time_record";
    public static final String IS_REWARD_READ = "is_reward_read";
    public static final String RECORD_TIME = "record_time";
    public static final String REWARD_ACTION = "reward_action";
    public static final String REWARD_BACK_CHECK = "reward_back_check";
    public static final String DEFAULT_SELECT_NEWCOMER_ITEM = "default_select_newcomer_item";

    // Outside SDK keys (the stand-ins accept any value).
    public static final String UMENG_APP_KEY = "callerio_news_umeng_key";
    public static final String UMENG_APP_SECRET = "callerio_news_umeng_secret";
    /**
     * Taken from the build's version name, so it changes whenever that name changes.
     */
    public static final String BUGLY_VERSION = cn.callerio.news.BuildConfig.VERSION_NAME;
}
