/*
 * Sends analytics events to the Sensors Analytics SDK. init starts the SDK, registers fixed and
 * per-event super properties, picks the flush policy, emits the app start, activation and
 * notification events, then marks setup finished and drains waitList. Typed parameter beans go
 * through track(SensorBaseParam), which queues them until setup is finished and otherwise
 * serializes them to JSON for trackSync. trackSync parses the JSON, resolves the event name,
 * checks names in debug builds and hands the event to the SDK. Page view and exit calls share
 * TRACK_PAGE_TIME to measure how long a page stayed open, and the remaining methods build one bean
 * per business event.
 */
package cn.callerio.news.service.point.sensors;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.callerio.news.MyApp;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.utils.MemoryAndCpuUtils;
import cn.callerio.news.basic.utils.YouthResUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.model.Article;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.config.SensorData;
import cn.callerio.news.network.api.SingleTaskService;
import cn.callerio.news.service.point.sensors.bean.base.SensorAppActivateParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorAppNotificationParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorAppStartParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorAppViewSourceTypeParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseAppViewParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseExitPageParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorElementShowParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorExitPageSourceTypeParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorLoginParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorModuleDurationParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorContentAppViewParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorContentShowParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorEndPlayVideoParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorKeyModuleParam;
import cn.callerio.news.service.point.sensors.bean.content.SensorTimeParam;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.shortvideo.ShortVideoListKit;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.utils.AppUtil;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.JsonUtils;
import cn.callerio.news.utils.PackageUtils;
import cn.callerio.news.utils.StringUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.sputils.DebugSpUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点工具 - 神策
 */
public class SensorsUtils {
    public static final String TAG = "SensorsUtils";
    private static final Gson gson = new Gson();
    /**
     * Set at the very start of init, so any later call returns at once, even when the SDK start
     * below threw.
     */
    private static volatile boolean IS_INIT = false;

    /**
     * 是否初始化完成
     */
    private static volatile boolean IS_INIT_FINISH = false;
    /**
     * 埋点完成前，堆积的事件
     */
    public static LinkedList<SensorBaseParam> waitList = new LinkedList<>();


    /**
     * Must run before typed events can be sent, because track(SensorBaseParam) only queues them
     * until the end of this method. Each of its three stages has its own try block, so a failure
     * in one stage does not skip the earlier ones.
     */
    public static void init(Context context) {
        if (IS_INIT) {
            return;
        }
        IS_INIT = true;
        // A non-empty debug URL selects a fixed debug collector. Otherwise the remote config
        // supplies the URL, and the built-in default is used only when no config is loaded yet.
        String SA_SERVER_URL = !TextUtils.isEmpty(DebugSpUtils.INSTANCE.getDEBUG_URL().getValue())
                ? "http://203.0.113.10:80"
                : AppConfigHelper.getConfig() != null ? AppConfigHelper.getConfig().getBaertt_url() : "http://collector.example:8788";
        try {
            // 初始化 神策
            SensorsDataAPI.startWithConfigOptions(context, new SAConfigOptions(SA_SERVER_URL)
                    .setAutoTrackEventType(2)
                    .enableLog(DebugSpUtils.INSTANCE.getDEBUG_SENSORS().getValue())
                    .setFlushBulkSize(50));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化 超级属性
        try {
            // Static super properties are registered once here and attached to every later event,
            // so they must not depend on login state or anything else that changes while the app
            // runs.
            JSONObject properties = new JSONObject();
            properties.put("device_brand", Build.BRAND);
            // An empty model string is reported as "UNKNOWN". Otherwise it is trimmed so stray
            // spaces do not split one model into several values.
            if (TextUtils.isEmpty(Build.MODEL)) {
                properties.put("device_model", "UNKNOWN");
            } else {
                properties.put("device_model", Build.MODEL.trim());
            }
            properties.put("device_type", "Android");
            // Formatted as width*height in pixels, for example 1080*2400.
            properties.put("resolution", String.format("%d*%d", ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
            properties.put("screen_size", ScreenSizeUtils.screenInches(MyApp.getAppContext()));
            properties.put("dpi", String.valueOf(YouthResUtils.INSTANCE.getDensity()));
            properties.put("app_name", "资讯阅读");
            properties.put("version_code", String.valueOf(PackageUtils.getAppCode()));
            properties.put("jssdk_version", "");
            properties.put("inner_version", PackageUtils.getInnerVersion());
            properties.put("rom_version", Build.DISPLAY);
            properties.put("storage", MemoryAndCpuUtils.getTotalSdCardSize());
            properties.put("memory", MemoryAndCpuUtils.getTotalMemorySize());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
            log("exception -->" + e.getMessage());
            e.printStackTrace();
        }
        // 动态 超级属性
        try {
            // The SDK calls this callback again for each event, so values such as login state, uid
            // and event_time reflect the moment of tracking. On any exception it returns null
            // instead of a partial object.
            SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(() -> {
                try {
                    // 时间戳精确到毫秒
                    long curTime = System.currentTimeMillis();
                    JSONObject properties = new JSONObject();
                    properties.put("openudid", DeviceInfoUtils.DEVICE_ID);
                    properties.put("oaid", DeviceInfoUtils.DEVICE_OAID);
                    properties.put("sm_device_id_md5", DeviceInfoUtils.getSmMd5());
                    properties.put("app_device_id", DeviceInfoUtils.getCommonDeviceId());
                    // Before the remote config loads, ip, province, city and aid are sent as empty
                    // strings rather than being left out.
                    SensorData snData = AppConfigHelper.getConfig() != null ? AppConfigHelper.getConfig().getSensor_data() : null;
                    properties.put("ip", snData != null ? snData.getIp() : "");
                    properties.put("province", snData != null ? snData.getProvince() : "");
                    properties.put("city", snData != null ? snData.getCity() : "");
                    properties.put("aid", snData != null ? snData.getAid() : "");
                    properties.put("event_time", curTime);
                    UserInfo userInfo = MyApp.getUser();
                    // getUid turns an empty user id into "0", so logged-out users still send a
                    // value.
                    properties.put("$uid", getUid());
                    properties.put("active_channel", MyApp.getChannel());
                    properties.put("app_channel", userInfo.app_channel);
                    // Read from preferences with "" as the default when nothing is stored.
                    properties.put("device_id", PrefernceUtils.getString(109, ""));
                    properties.put("imei", TextUtils.isEmpty(DeviceInfoUtils.DEVICE_IMEI) ? "" : DeviceInfoUtils.DEVICE_IMEI); // IMEI
                    properties.put("login_type", MyApp.isLogin() ? 1 : 0);
                    properties.put("ab_feature", "");
                    return properties;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            });
            // 切换服务器上报通道
            int sendFlag = AppConfigHelper.getConfig() != null ? AppConfigHelper.getConfig().getBaertt_send_flag() : 0;
            if (sendFlag == 1) {
                SensorsDataAPI.sharedInstance().setFlushNetworkPolicy(0);
            } else if (sendFlag == 2) {
                SensorsDataAPI.sharedInstance().setFlushNetworkPolicy(8);
            } else {
                SensorsDataAPI.sharedInstance().setFlushNetworkPolicy(31);
            }

            // The bulk size of 50 is set on the shared instance again, on top of the value in the
            // startup options.
            SensorsDataAPI.sharedInstance().setFlushBulkSize(50);
            // 1024 * 1024 * 32 = 33,554,432 bytes of local event cache.
            SensorsDataAPI.sharedInstance().setMaxCacheSize(1024 * 1024 * 32); // 32M
            SensorsDataAPI.sharedInstance().setFlushInterval(60000); // 60秒

            // The stored flag is still false on first launch, so first is "是" then and "否"
            // afterwards. IS_INIT_FINISH is still false here, so the start, activation and
            // notification events below go into waitList and are sent during the drain further
            // down.
            String first = PrefernceUtils.getBoolean(516, false) ? "否" : "是";
            // APP启动事件
            SensorsUtils.track(new SensorAppStartParam(first));
            // Runs only while the flag is unset, and sets it before tracking, so the activation
            // event is queued once per install.
            if (!PrefernceUtils.getBoolean(516, false)) {
                // APP激活事件
                PrefernceUtils.setBoolean(516, true);
                SensorsUtils.track(new SensorAppActivateParam());
            }

            // 是否打开通知
            SensorsUtils.track(new SensorAppNotificationParam(AppUtil.isNotificationPermissionOpen(context)));

            // If anything in this try block throws before this point, the flag stays false and
            // track(SensorBaseParam) keeps queuing from then on.
            IS_INIT_FINISH = true;
            if (waitList.size() > 0) {
                YouthLogger.d(TAG, "finish init,start report cache");
                // Polls in insertion order and calls each queued parameter's own track(), so the
                // startup events above go out ahead of any events queued earlier in the same order
                // they were added.
                while (waitList.size() > 0) {
                    waitList.poll().track();
                }
                YouthLogger.d(TAG, "report cache finish--------- ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the logged-in user's id, or "0" when the id is null or empty.
     */
    private static String getUid() {
        UserInfo userInfo = MyApp.getUser();
        if (TextUtils.isEmpty(userInfo.getUserId())) {
            return "0";
        } else {
            return userInfo.getUserId();
        }
    }

    /**
     * Null is ignored. Before init finishes the bean is queued in waitList. Afterwards it is
     * serialized with JsonUtils and its getEvent() value becomes the event name.
     */
    public static void track(SensorBaseParam param) {
        if (param == null) return;
        if (IS_INIT_FINISH) {
            trackSync(param.getEvent(), JsonUtils.toJson(param));
        } else {
            YouthLogger.d(TAG, "not finish init,add to wait list");
            SensorsUtils.waitList.add(param);
        }
    }

    /**
     * 上报一个神策埋点
     *
     * @param key 事件名称
     * @param value object转为json字符串
     */
    public static void track(String key, String value) {
        // Sends right away, without checking IS_INIT_FINISH or queuing.
        if (key == null || value == null) return;
        trackSync(key, value);
    }

    /**
     * 提供直接通过json方式传入的上报方式
     *
     * @param json 内置必须包含 event 字段
     */
    public static void trackJson(String json) {
        // Passes a null key, so trackSync takes the event name from the JSON's "event" field and
        // drops the event when that field is missing or empty.
        if (StringUtils.isEmpty(json)) return;
        trackSync(null, json);
    }

    /**
     * Unlike track(SensorBaseParam), this sends at once even while init is still running.
     */
    public static void trackSync(SensorBaseParam param) {
        if (param == null) return;
        trackSync(param.getEvent(), JsonUtils.toJson(param));
    }

    /**
     * Shared sink for all public track methods: parse, resolve the name, run the debug check, then
     * call the SDK and log.
     */
    private static void trackSync(String key, String value) {
        if (value == null) return;
        try {
            // A leading byte order mark would make the JSONObject constructor fail, so it is cut
            // off first.
            if (value.startsWith("\uFEFF")) {
                value = value.substring(1);
            }
            JSONObject jsonProp = new JSONObject(value);
            // An explicit key wins. The "event" field is read only when key is null, and optString
            // gives "" when it is absent.
            if (key == null) key = jsonProp.optString("event");
            if (StringUtils.isEmpty(key)) return;
            // Runs only in debug builds. It can show a toast, but it never stops the event from
            // being sent.
            checkSensorParams(jsonProp);
            SensorsDataAPI.sharedInstance().track(key, jsonProp);
            log("key=" + key + ", json=" + jsonProp + "\n\t");
        } catch (JSONException e) {
            // Only JSON parse errors are caught and logged. Any other exception from the SDK
            // reaches the caller.
            YouthLogger.d(TAG, e);
        }
    }

    /**
     * 页面浏览事件
     *
     * @param _this 实现埋点的监听器
     */
    public static <T> void trackAppViewEvent(T _this) {
        // The source-type interface is checked first, so an object that also implements the
        // activity or fragment interface is reported with source type and content id. Every branch
        // stores the current time under the object's hashCode for trackExitPageEvent.
        if (_this instanceof ISourceTypeSensorsTrackerListener) {
            ISourceTypeSensorsTrackerListener listener = (ISourceTypeSensorsTrackerListener) _this;
            TRACK_PAGE_TIME.put(_this.hashCode(), System.currentTimeMillis());
            track(new SensorAppViewSourceTypeParam(listener.getSensorsPageName(), listener.getSensorsPageTitle(), listener.getSourceType(), listener.getContentId()));
        } else if (_this instanceof IActivitySensorsTrackerListener) {
            IActivitySensorsTrackerListener listener = (IActivitySensorsTrackerListener) _this;
            TRACK_PAGE_TIME.put(_this.hashCode(), System.currentTimeMillis());
            // Routed through the three-argument overload, so the isNotSensorsTracker check and the
            // non-empty name and title rule apply here but not to the source-type branch.
            trackAppViewEvent(_this, listener.getSensorsPageName(), listener.getSensorsPageTitle());
        } else if (_this instanceof IFragmentSensorsTrackerListener) {
            IFragmentSensorsTrackerListener listener = (IFragmentSensorsTrackerListener) _this;
            TRACK_PAGE_TIME.put(_this.hashCode(), System.currentTimeMillis());
            trackAppViewEvent(_this, listener.getSensorsPageName(), listener.getSensorsPageTitle());
        }
    }

    /**
     * 页面浏览事件
     *
     * @param _this 实现埋点的监听器
     * @param page_name 页面——名称
     * @param page_title 页面——标题
     */
    public static <T> void trackAppViewEvent(T _this, String page_name, String page_title) {
        // Returns early only for a non-null object that implements neither the activity nor the
        // fragment listener and is not one of the ignored activities.
        if (isNotSensorsTracker(_this)) {
            return;
        }
        // Both name and title must be non-empty. Otherwise nothing is sent and only a log line is
        // written.
        if (!TextUtils.isEmpty(page_name) && !TextUtils.isEmpty(page_title)) {
            SensorsUtils.track(new SensorBaseAppViewParam(page_name, page_title, null));
        } else {
            SensorsUtils.log("页面浏览 必须属性未设置");
        }
    }

    /**
     * Page start times keyed by hashCode. trackAppViewEvent writes an entry and trackExitPageEvent
     * removes it, so an exit without an earlier view finds no start time, and a view without an
     * exit leaves its entry in the map.
     */
    private static final Map<Integer, Long> TRACK_PAGE_TIME = new HashMap<>();

    /**
     * 离开页面事件
     *
     * @param _this 实现埋点的监听器
     */
    public static <T> void trackExitPageEvent(T _this) {
        // Mirrors trackAppViewEvent's branch order, so an object takes the same branch on exit as
        // it did on entry.
        if (_this instanceof ISourceTypeSensorsTrackerListener) {
            ISourceTypeSensorsTrackerListener listener = (ISourceTypeSensorsTrackerListener) _this;
            // remove clears the entry, so a second exit call for the same object finds no start
            // time and gets an empty duration.
            Long beginTime = TRACK_PAGE_TIME.remove(_this.hashCode());
            // The value is elapsed milliseconds as a string, for example a start at 1000 and a now
            // of 6500 gives "5500". Without a start time it is "", and this branch sends the event
            // anyway.
            String durationSeconds = beginTime != null ? String.valueOf(System.currentTimeMillis() - beginTime) : "";
            track(new SensorExitPageSourceTypeParam(listener.getSensorsPageName(), listener.getSensorsPageTitle(), listener.getSourceType(), durationSeconds, listener.getContentId()));
        } else if (_this instanceof IActivitySensorsTrackerListener) {
            IActivitySensorsTrackerListener listener = (IActivitySensorsTrackerListener) _this;
            Long beginTime = TRACK_PAGE_TIME.remove(_this.hashCode());
            String durationSeconds = beginTime != null ? String.valueOf(System.currentTimeMillis() - beginTime) : "";
            // In this branch an empty duration makes the overload log an error instead of sending.
            trackExitPageEvent(_this, listener.getSensorsPageName(), listener.getSensorsPageTitle(), durationSeconds);
        } else if (_this instanceof IFragmentSensorsTrackerListener) {
            IFragmentSensorsTrackerListener listener = (IFragmentSensorsTrackerListener) _this;
            Long beginTime = TRACK_PAGE_TIME.remove(_this.hashCode());
            String durationSeconds = beginTime != null ? String.valueOf(System.currentTimeMillis() - beginTime) : "";
            trackExitPageEvent(_this, listener.getSensorsPageName(), listener.getSensorsPageTitle(), durationSeconds);
        }
    }

    /**
     * 离开页面事件
     *
     * @param _this 实现埋点的监听器
     * @param page_name 页面——名称
     * @param page_title 页面——标题
     * @param durationSeconds 停留时长(毫秒)
     */
    public static <T> void trackExitPageEvent(T _this, String page_name, String page_title, String durationSeconds) {
        // Uses the same early return as the three-argument trackAppViewEvent.
        if (isNotSensorsTracker(_this)) {
            return;
        }
        // Name, title and duration must all be non-empty, so exits with no recorded start time are
        // only logged.
        if (!TextUtils.isEmpty(page_name) && !TextUtils.isEmpty(page_title) && !TextUtils.isEmpty(durationSeconds)) {
            SensorsUtils.track(new SensorBaseExitPageParam(page_name, page_title, durationSeconds));
        } else {
            SensorsUtils.log("离开页面事件 必须属性未设置");
        }
    }

    /**
     * 是否不需要刨除AppView事件
     *
     * @return T=不必刨除
     * true=非神策跟踪器内容
     * false=是神策跟踪器内容,且允许 appView事件
     */
    public static <T> boolean isNotSensorsTracker(T _this) {
        // null gives false. HomeActivity, ContentCommonActivity and MoreActivity give false. An
        // object implementing the activity or fragment listener gives false. Only any other
        // non-null object gives true, which makes the callers skip it.
        if (_this != null) {
            if (isTrackAppViewIgnored(_this)) {
                return false;
            } else {
                if (!(_this instanceof IActivitySensorsTrackerListener
                        || _this instanceof IFragmentSensorsTrackerListener)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否忽略 浏览页面事件
     *
     * @return true=HomeActivity、ContentCommonActivity、MoreActivity
     */
    public static <T> boolean isTrackAppViewIgnored(T _this) {
        // True only for the three activity types listed. Subclasses count too, because instanceof
        // is used, and null gives false.
        if (_this != null) {
            if (_this instanceof HomeActivity
                    || _this instanceof ContentCommonActivity
                    || _this instanceof MoreActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 元素显示事件
     *
     * @param element_name 元素——名称
     * @param element_title 元素——标题
     * @param page_name 页面——名称
     */
    public static void trackElementShowEvent(String element_name, String element_title, String page_name) {
        // Same as the four-argument overload with window_name set to "".
        SensorsUtils.track(new SensorElementShowParam(element_name, element_title, page_name, ""));
    }

    /**
     * 元素显示事件
     *
     * @param element_name 元素——名称
     * @param element_title 元素——标题
     * @param page_name 页面——名称
     * @param window_name 弹窗页——名称
     */
    public static void trackElementShowEvent(String element_name, String element_title, String page_name, String window_name) {
        SensorsUtils.track(new SensorElementShowParam(element_name, element_title, page_name, window_name));
    }

    /**
     * 元素点击事件
     *
     * @param element_name 元素——名称
     * @param element_title 元素——标题
     * @param page_name 页面——名称
     */
    public static void trackElementClickEvent(String element_name, String element_title, String page_name) {
        // Each shorter overload forwards with "" for the missing trailing arguments, ending in the
        // five-argument version.
        trackElementClickEvent(element_name, element_title, page_name, "");
    }

    /**
     * 元素点击事件
     *
     * @param element_name 元素——名称
     * @param element_title 元素——标题
     * @param page_name 页面——名称
     * @param window_name 弹窗页——名称
     */
    public static void trackElementClickEvent(String element_name, String element_title, String page_name, String window_name) {
        trackElementClickEvent(element_name, element_title, page_name, window_name, "");
    }

    /**
     * 元素点击事件
     *
     * @param element_name 元素——名称
     * @param element_title 元素——标题
     * @param page_name 页面——名称
     * @param window_name 弹窗页——名称
     * @param source_item 置顶标识
     */
    public static void trackElementClickEvent(String element_name, String element_title, String page_name, String window_name, String source_item) {
        // source_item is passed through unchanged, and "" when a shorter overload was used.
        SensorsUtils.track(new SensorElementClickParam(element_name, element_title, page_name, window_name, source_item));
    }

    /**
     * 弹窗元素点击事件
     *
     * @param page_name 页面_名称
     * @param window_name 弹窗页_名称
     * @param element_name 元素_名称
     * @param element_title 元素_标题
     */
    public static void trackElementClickEventByPop(String page_name, String window_name, String element_name, String element_title) {
        // Always passes 0 as the first argument and "" as the last.
        SensorsUtils.track(new SensorPopWindowElementClickParam(0, page_name, window_name, element_name, element_title, ""));
    }

    /**
     * 弹窗显示事件
     *
     * @param page_name 页面_名称
     * @param window_name 弹窗页_名称
     * @param element_name 元素_名称
     */
    public static void trackShowEventByPop(String page_name, String window_name, String element_name) {
        // Always passes 0 as the first argument and "" for the three trailing fields.
        SensorsUtils.track(new SensorPopWindowParam(0, page_name, window_name, element_name,
                "", "", ""));
    }

    /**
     * 弹窗元素事件
     *
     * @param page_name 页面_名称
     * @param window_name 弹窗页_名称
     * @param element_name 元素_名称
     */
    public static void trackElementClickEventByPop(String page_name, String window_name, String element_name) {
        // Same as the four-argument pop click overload, but element_title is sent as "".
        SensorsUtils.track(new SensorPopWindowElementClickParam(0, page_name, window_name, element_name, "", ""));
    }

    /**
     * 内容曝光事件
     *
     * @param article 文章
     */
    public static void trackArticleShowEvent(Article article) {
        // isSensor marks an article as already exposed, so each Article object is reported at most
        // once, however often it comes back into view.
        if (article == null || article.isSensor) {
            return;
        }

        // 上报内容曝光
        if (article.impTrackers != null) {
            for (String url : article.impTrackers) {
                // One exposure request is started for each tracker URL. subscribe() is given no
                // handlers, so results and errors are not observed here.
                SingleTaskService.getInstance().articleExposure(url).subscribe();
            }
        }
        // 神策_内容曝光
        SensorsUtils.track(new SensorContentShowParam(article));
        // Set only after both reports have been started.
        article.isSensor = true;
    }

    /**
     * 内容点击事件
     *
     * @param article 文章
     */
    public static void trackArticleClickEvent(Article article) {
        // Uses the same once-per-object guard as exposure, but through isReportClick, so exposure
        // and click are tracked on their own.
        if (article == null || article.isReportClick) {
            return;
        }

        // 上报内容点击
        if (article.clkTrackers != null) {
            for (String url : article.clkTrackers) {
                // Starts one click request per URL in clkTrackers, again with no result handling.
                SingleTaskService.getInstance().articleClick(url).subscribe();
            }
        }
        // 神策_App点击
        SensorsUtils.track(new SensorContentAppViewParam(article));
        // Marks the article so a repeated click on the same object sends nothing.
        article.isReportClick = true;
    }

    public static void sensorEndPlayVideoParam(Article mContent) {
        if (mContent == null) {
            return;
        }
        // Both values come from ShortVideoListKit at call time, so they describe the most recent
        // playback.
        long play_time = ShortVideoListKit.Companion.getLastPlayProgress();  //播放时长
        long video_time = ShortVideoListKit.Companion.getTotalProgress(); //视频总时长
        // Zero progress means nothing played, and no end event is sent.
        if (ShortVideoListKit.Companion.getLastPlayProgress() > 0) {  //如果播放时长大于0，上报结束事件
            // Percentage played, for example 30000 of 120000 gives 30000 * 100 / 120000 = 25. A
            // total of 0 gives 0 instead of dividing by zero.
            SensorsUtils.track(new SensorEndPlayVideoParam(mContent, video_time, play_time,
                            video_time == 0 ? 0 : (int) (play_time * 100 / video_time)));
        }
    }

    /**
     * 模块停留时长
     *
     * @param module_name 模块名称
     * @param module_type 模块类型
     */
    public static void trackModuleDurationEvent(String module_name, String module_type) {
        // The module name and type are passed straight to the bean.
        SensorsUtils.track(new SensorModuleDurationParam(module_name, module_type));
    }

    public static void reportTime(String pointKey, long time) {
        // Same as the three-argument version with a network time of 0.
        reportTime(pointKey, time, 0);
    }

    /**
     * @param pointKey 打点标志
     * @param time 耗时
     * @param netTime 网络耗时
     */
    public static void reportTime(String pointKey, long time, long netTime) {
        // The limit is 1000 * 60 * 2 = 120000 ms. A network time above it is logged and reset to
        // 0, and the event still goes on.
        if (netTime > 1000 * 60 * 2) {
            Log.e(TAG, "TimeReport reportTime:" + pointKey + " & net time error:" + netTime);
            netTime = 0;
        }
        // A total time above 120000 ms drops the event, for example 150000.
        if (time > 1000 * 60 * 2) {
            Log.e(TimeReportUtil.TAG, "TimeReport reportTime:" + pointKey + " & time error:" + time);
            return;
        }
        // Network time cannot exceed the total, for example netTime 500 with time 300 is dropped.
        if (netTime > time) {
            Log.e(TimeReportUtil.TAG, "TimeReport reportTime:" + pointKey + " & netTime > time");
            return;
        }
        Log.i(TimeReportUtil.TAG, "TimeReport name：" + pointKey + "  time cost" + time + "  netTime cost" + netTime);
        // Only values that passed all three checks get here.
        track(new SensorTimeParam(pointKey, time, netTime));
    }

    /**
     * 重点关注模块的，停留时间
     *
     * @param moduleName 模块名称
     * @param duration 停留时间
     */
    public static void reportKeyModuleDuration(String moduleName, long duration) {
        // Passed straight to the bean, without the range checks used in reportTime.
        track(new SensorKeyModuleParam(moduleName, duration));
    }

    /**
     * All five strings are passed through unchanged.
     */
    public static void trackLogin(String mAction, String mLoginType, String mLoginResult, String mFailReason, String mLoginWay) {
        SensorsUtils.track(new SensorLoginParam(mAction, mLoginType, mLoginResult, mFailReason, mLoginWay));
    }

    /**
     * All SDK traffic logged in this class goes through this helper under the "ShenCe" tag.
     */
    private static void log(String msg) {
        YouthLogger.sensorLog(TAG, msg, "ShenCe");
    }

    private static void checkSensorParams(JSONObject jsonProp) throws JSONException {
        // Release builds skip every check.
        if (!MyApp.isDebug()) return;
        StringBuilder sb = new StringBuilder();
        // These four fields must match englishPattern whenever they are non-empty. For example, a
        // page_name of "首页" adds a message.
        String[] strings = new String[]{"event", "page_name", "window_name", "element_name"};
        for (String s : Arrays.asList(strings)) {
            sb.append(checkEnglishParams(jsonProp, s));
        }
        String element_title_value = jsonProp.optString("element_title");
        // An element_title equal to "elementClick" is reported as a separate error.
        if ("elementClick".equals(element_title_value)) {
            sb.append("element_title 对应 elementClick 是错误的逻辑. ");
        }
        // Any message collected above shows one toast and writes two error logs, and trackSync
        // then sends the event unchanged.
        if (sb.length() != 0) {
            String msg = "检测到埋点异常: (info:" + sb + ")";
            ToastUtils.showToast(msg);
            YouthLogger.e(TAG, "检测到埋点异常: " + jsonProp, "ShenCeCheck");
            YouthLogger.e(TAG, new RuntimeException(msg), "ShenCeCheck");
        }
    }

    /**
     * Accepts only non-empty strings of ASCII letters, digits and underscores.
     */
    private static final Pattern englishPattern = Pattern.compile("^[a-zA-Z0-9_]+$");

    /**
     * Returns "" when the field is absent, empty or matching, and otherwise a message naming the
     * key and the pattern.
     */
    private static String checkEnglishParams(JSONObject jsonProp, String key) {
        String value = jsonProp.optString(key);
        if (TextUtils.isEmpty(value)) return "";
        boolean isEnglishValue = englishPattern.matcher(value).matches();
        return isEnglishValue ? "" : key + " 需要为英文(" + englishPattern.pattern() + ")格式. ";
    }
}
