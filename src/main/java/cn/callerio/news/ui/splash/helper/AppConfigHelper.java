package cn.callerio.news.ui.splash.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.model.config.AppAdConfig;
import cn.callerio.news.model.config.AppVersionConfig;
import cn.callerio.news.model.config.HomeContentConfig;
import cn.callerio.news.model.config.HomeStyleConfig;
import cn.callerio.news.model.event.AppVersionConfigEvent;
import cn.callerio.news.model.event.HomeStyleChangeEvent;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.ui.homearticle.articledetail.local.ArticleRescouresHelper;
import cn.callerio.news.utils.SP2Util;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's server configuration: version/switch config, ad config, home style and home content.
 * Each is fetched from the server, kept as JSON in SharedPreferences and read back from there on
 * the next launch, so the getters never return null (a default config before the first fetch).
 * Switches that the typed models do not carry are read from the kept JSON by key.
 */
public final class AppConfigHelper {
    private static final String TAG = "AppConfigHelper";

    static final String URL_VERSION_CONFIG = "v15/config/info.json";
    static final String URL_AD_CONFIG = "v15/config/adconfig.json";

    static final String SP_VERSION = "app_config_version_json";
    static final String SP_AD = "app_config_ad_json";
    static final String SP_HOME_STYLE = "app_config_home_style_json";
    static final String SP_HOME_CONTENT = "app_config_home_content_json";

    private static final Gson GSON = new Gson();

    private static volatile AppVersionConfig config;
    private static volatile JsonObject configJson;
    private static volatile AppAdConfig adConfig;
    private static volatile JsonObject adConfigJson;
    private static volatile HomeStyleConfig homeStyleConfig;
    private static volatile HomeContentConfig homeContentConfig;

    private AppConfigHelper() {
    }

    /** Refetches every config. */
    public static void init() {
        init(true);
    }

    /**
     * Refetches the user-dependent configs (version, style, content); the ad config only when
     * {@code withAdConfig} is set (launch, network back), not after a login.
     */
    public static void init(boolean withAdConfig) {
        httpGetAppConfigVersion(null);
        httpGetHomeStyleConfig();
        httpGetHomeContentConfig();
        if (withAdConfig) {
            httpGetAdConfig();
        }
    }

    /**
     * Fetches the version config, keeps it, posts {@link AppVersionConfigEvent} and then runs
     * {@code after} on the main thread (also when the fetch fails).
     */
    public static void httpGetAppConfigVersion(Runnable after) {
        ApiService.getInstance().directRequestText(URL_VERSION_CONFIG)
            .subscribeOn(Schedulers.io())
            .subscribe(text -> {
                JsonObject items = itemsOf(text);
                if (items != null) {
                    saveVersionConfig(items);
                    RxStickyBus.getInstance().post(new AppVersionConfigEvent());
                }
                runAfter(after);
            }, e -> {
                YouthLogger.e(TAG, "version config: " + e);
                runAfter(after);
            });
    }

    private static void httpGetAdConfig() {
        ApiService.getInstance().directRequestText(URL_AD_CONFIG)
            .subscribeOn(Schedulers.io())
            .subscribe(text -> {
                JsonObject items = itemsOf(text);
                if (items != null) {
                    synchronized (AppConfigHelper.class) {
                        adConfigJson = items;
                        adConfig = parse(items, AppAdConfig.class);
                        SP2Util.putString(SP_AD, items.toString());
                    }
                }
            }, e -> YouthLogger.e(TAG, "ad config: " + e));
    }

    private static void httpGetHomeStyleConfig() {
        ApiService.getInstance().getHomeStyleConfig()
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
                HomeStyleConfig items = response.getItems();
                if (items == null) return;
                String json = GSON.toJson(items);
                boolean changed = !json.equals(SP2Util.getString(SP_HOME_STYLE, ""));
                homeStyleConfig = items;
                SP2Util.putString(SP_HOME_STYLE, json);
                if (changed) {
                    RxStickyBus.getInstance().post(new HomeStyleChangeEvent());
                }
            }, e -> YouthLogger.e(TAG, "home style config: " + e));
    }

    private static void httpGetHomeContentConfig() {
        ApiService.getInstance().getHomeContentConfig()
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
                HomeContentConfig items = response.getItems();
                if (items == null) return;
                homeContentConfig = items;
                SP2Util.putString(SP_HOME_CONTENT, GSON.toJson(items));
                // a newer article template that the config names is fetched now, ahead of the next article
                ArticleRescouresHelper.checkIsUpdateArticleDetailResource();
            }, e -> YouthLogger.e(TAG, "home content config: " + e));
    }

    private static void runAfter(Runnable after) {
        if (after != null) {
            RunUtils.runByMainThread(after);
        }
    }

    static synchronized void saveVersionConfig(JsonObject items) {
        configJson = items;
        config = parse(items, AppVersionConfig.class);
        SP2Util.putString(SP_VERSION, items.toString());
    }

    /** The "items" object of a server answer, or null. */
    static JsonObject itemsOf(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            JsonElement root = JsonParser.parseString(text);
            if (!root.isJsonObject()) return null;
            JsonElement items = root.getAsJsonObject().get("items");
            return items != null && items.isJsonObject() ? items.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            YouthLogger.e(TAG, "bad config json: " + e);
            return null;
        }
    }

    private static <T> T parse(JsonObject json, Class<T> type) {
        try {
            T value = json == null ? null : GSON.fromJson(json, type);
            return value != null ? value : newDefault(type);
        } catch (RuntimeException e) {
            return newDefault(type);
        }
    }

    private static <T> T newDefault(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return GSON.fromJson("{}", type);
        }
    }

    private static JsonObject stored(String key) {
        String json = SP2Util.getString(key, "");
        if (TextUtils.isEmpty(json)) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ---- configs ----

    public static AppVersionConfig getConfig() {
        if (config == null) {
            synchronized (AppConfigHelper.class) {
                if (config == null) {
                    configJson = stored(SP_VERSION);
                    config = parse(configJson, AppVersionConfig.class);
                }
            }
        }
        return config;
    }

    public static AppAdConfig geAdConfig() {
        if (adConfig == null) {
            synchronized (AppConfigHelper.class) {
                if (adConfig == null) {
                    adConfigJson = stored(SP_AD);
                    adConfig = parse(adConfigJson, AppAdConfig.class);
                }
            }
        }
        return adConfig;
    }

    public static HomeStyleConfig getHomeStyleConfig() {
        if (homeStyleConfig == null) {
            homeStyleConfig = parse(stored(SP_HOME_STYLE), HomeStyleConfig.class);
        }
        return homeStyleConfig;
    }

    public static HomeContentConfig getNewsContentConfig() {
        if (homeContentConfig == null) {
            homeContentConfig = parse(stored(SP_HOME_CONTENT), HomeContentConfig.class);
        }
        return homeContentConfig;
    }

    // ---- switches kept in the JSON ----

    private static JsonObject versionJson() {
        getConfig();
        return configJson;
    }

    private static JsonObject adJson() {
        geAdConfig();
        return adConfigJson;
    }

    /** 1/0, true/false or "1"/"0" under {@code key}; {@code def} when missing. */
    static boolean flag(JsonObject json, String key, boolean def) {
        if (json == null || !json.has(key) || json.get(key).isJsonNull()) return def;
        JsonElement e = json.get(key);
        try {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
            return e.getAsInt() == 1;
        } catch (RuntimeException ex) {
            return def;
        }
    }

    /** Review/clean build: no rewards, no withdraw, no login guides. */
    public static boolean isCleanVersion() {
        return flag(versionJson(), "is_clean_version", false);
    }

    /** Whether the app refuses to run while USB debugging is on. */
    public static boolean isUsbLimit() {
        return flag(versionJson(), "usb_limit", false);
    }

    /** Whether the launcher icon badge is used. */
    public static boolean isShowBadge() {
        return flag(versionJson(), "is_show_badge", true);
    }

    /** Whether the login screens count the agreement as accepted. */
    public static boolean isAutoLoginAgree() {
        return flag(versionJson(), "auto_login_agree", false);
    }

    /** Whether a new login goes on to the task center to take its reward. */
    public static boolean isNewLoginToTaskeMoney() {
        return flag(versionJson(), "new_login_to_task_money", false);
    }

    /** Whether web pages refuse to load while a Wi-Fi proxy is set. */
    public static boolean limitWebViewProxy() {
        return flag(versionJson(), "limit_webview_proxy", false);
    }

    public static boolean loadAllowUseDevicePrivacyParams() {
        return flag(adJson(), "allow_use_device_privacy_params", true);
    }

    public static boolean loadDelayedShowSplashClose() {
        return flag(adJson(), "delayed_show_splash_close", false);
    }

    public static boolean loadShowDownloadConfirm() {
        return flag(adJson(), "show_download_confirm", true);
    }

    public static boolean loadShowSplashFullScreen() {
        return flag(adJson(), "splash_full_screen", true);
    }

    public static boolean loadLimitSplashClickArea() {
        return flag(adJson(), "limit_splash_click_area", false);
    }
}
