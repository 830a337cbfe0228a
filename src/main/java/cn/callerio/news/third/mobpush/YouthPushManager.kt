/*
 * Wraps the Getui push SDK as a single app-wide object: it starts the SDK in the main process
 * only, turns push on or off, binds the user alias and version tag, and turns push data from URIs,
 * JSON strings or offline-click intents into PushBean objects. Arrivals and clicks are tracked
 * through SensorsUtils. The launcher badge count and the times it was last changed are kept in
 * YouthSpUtils, and three gated entry points (clearBadge, addBadgeNumPeriod,
 * notificationUpdateBadge) decide when that count may change. addBadgeNum is the one place that
 * raises the count and pushes it to BadgeUtil.
 */
package cn.callerio.news.third.mobpush

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import cn.callerio.news.GetuiLiveActivity
import cn.callerio.news.GetuiLiveService
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.YouthRomUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.config.ContentLookFrom
import cn.callerio.news.config.SPKey
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPushMessageArriveParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPushMessageClickNewParam
import cn.callerio.news.third.jpush.bean.PushBean
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.LauncherHelper
import cn.callerio.news.ui.splash.helper.ThirdStartAppHelper
import cn.callerio.news.utils.EncryptUtils
import cn.callerio.news.utils.PackageUtils
import cn.callerio.news.utils.badge.BadgeUtil
import cn.callerio.news.utils.badge.ChannelUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.blankj.utilcode.util.ProcessUtils
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag

import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.JvmStatic

/**
 * 推送管理器
 */
class YouthPushManager private constructor() {

    companion object {

        /**
         * Log tag for this class; some methods below pass the same text as a literal instead of
         * this constant.
         */
        private const val PUSH_TAG = "YouthPushManager"

        /**
         * The single instance is built when Holder is first touched, so the constructor runs once
         * and only on first use.
         */
        @JvmStatic
        val instance: YouthPushManager
            get() = Holder.instance

        /**
         * 解析跳转url中数据 转换类：PushBean
         */
        @JvmStatic
        fun getPushData(data: Uri): PushBean? {
            // A missing query parameter falls back to -1 (numeric fields) or "" (text fields). A
            // present but non-numeric value, e.g. action=abc, throws NumberFormatException, so the
            // catch below returns null and the whole bean is discarded.
            try {
                val pushBean = PushBean()
                pushBean.action = data.getQueryParameter("action")?.toInt() ?: -1
                pushBean.content = data.getQueryParameter("content") ?: ""
                pushBean.msgId = data.getQueryParameter("msgId") ?: ""
                pushBean.push_title = data.getQueryParameter("push_title") ?: ""
                pushBean.push_content = data.getQueryParameter("push_content") ?: ""
                pushBean.custom_msg_type = data.getQueryParameter("custom_msg_type")?.toInt() ?: -1
                pushBean.is_ring = data.getQueryParameter("is_ring")?.toInt() ?: -1
                pushBean.is_vibrate = data.getQueryParameter("is_vibrate")?.toInt() ?: -1
                pushBean.show_type = data.getQueryParameter("show_type")?.toInt() ?: -1
                pushBean.login_require = data.getQueryParameter("login_require")?.toInt()
                        ?: -1
                pushBean.out_time = data.getQueryParameter("out_time")?.toLong() ?: -1L
                pushBean.invite_code = data.getQueryParameter("invite_code") ?: ""
                pushBean.scene_id = data.getQueryParameter("scene_id") ?: ""
                pushBean.sensor = data.getQueryParameter("sensor") ?: ""
                return pushBean
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Parses content as inner-push JSON via PushBean.getData. When that yields null the result
         * is null; otherwise msgId is overwritten with the caller's messageId.
         */
        @JvmStatic
        fun parsePushBean(messageId: String, content: String?): PushBean? {
            return PushBean.getData(content, ContentLookFrom.PUSH_INNER)?.apply {
                this.msgId = messageId
            }
        }
    }

    private object Holder {
        val instance = YouthPushManager()
    }

    /**
     * Fetched again on every access rather than cached, so it is always the current MyApp
     * application.
     */
    private val context: Application
        get() = MyApp.getApplication()

    /**
     * 个推管理器
     */
    private val pushManager: com.igexin.sdk.PushManager
        get() = com.igexin.sdk.PushManager.getInstance()

    /**
     * Order matters: keep-alive components and the debug logger are registered before initialize,
     * and turning push off can only be done after the SDK is initialized.
     */
    fun init() {

        if (!ProcessUtils.isMainProcess()) {
            YouthLogger.d(PUSH_TAG, "非主进程,跳过初始化")
            return
        }

        // 0.初始化个推保活链路策略
        if (AppConfigHelper.getConfig().getui_live_config == 1) {
            YouthLogger.d(PUSH_TAG, "初始化个推链路调节功能")
            initKeepLive()
        }

        // 1,初始化个推SDK
        YouthLogger.d(PUSH_TAG, "个推开始初始化")
        if (MyApp.isDebug()) {
            //调试 logger
            com.igexin.sdk.PushManager.getInstance().setDebugLogger(context) { debug -> YouthLogger.d(PUSH_TAG, debug ?: "") }
        }
        com.igexin.sdk.PushManager.getInstance().initialize(MyApp.getApplication())

        // 2.检测是否关闭推流
        if (!PrefernceUtils.getBoolean(1, false)) {
            // Runs when the boolean preference stored under key 1 is false, which is also its
            // default when absent. stopPush may still do nothing, because it returns early when
            // normal_version is 0.
            stopPush()
        }

        // 3.oppo 推送权限
        getOppoPermission()
    }

    /**
     * 初始化个推保活链路策略
     */
    private fun initKeepLive() {
        //设定自定义Activity
        try {
            // Calls registerPushActivity by reflection. getDeclaredMethod looks only at methods
            // declared on PushManager itself; any failure is printed and init continues.
            val pushManagerClazz = com.igexin.sdk.PushManager::class.java
            val registerPushActivity = pushManagerClazz.getDeclaredMethod(
                    "registerPushActivity",
                    Context::class.java, Class::class.java
            )
            registerPushActivity.isAccessible = true
            registerPushActivity.invoke(
                    com.igexin.sdk.PushManager.getInstance(),
                    MyApp.getApplication(), GetuiLiveActivity::class.java
            )
        } catch (tn: Throwable) {
            tn.printStackTrace()
        }
        //设定自定义Service
        try {
            // This is a separate try block so a failed activity registration above does not skip
            // the service registration.
            val pushManagerClazz = com.igexin.sdk.PushManager::class.java
            val registerUserService = pushManagerClazz.getDeclaredMethod(
                    "registerUserService",
                    Context::class.java, Class::class.java
            )
            registerUserService.isAccessible = true
            registerUserService.invoke(
                    com.igexin.sdk.PushManager.getInstance(),
                    MyApp.getApplication(), GetuiLiveService::class.java
            )
        } catch (tn: Throwable) {
            tn.printStackTrace()
        }
    }

    /**
     * 开启推送服务
     */
    fun resumePush() {
        pushManager.turnOnPush(context)
    }

    /**
     * 终止推送服务
     */
    fun stopPush() {
        // When the remote config reports normal_version 0, the SDK is left on and only an error is
        // logged.
        if (AppConfigHelper.getConfig().normal_version == 0) {
            Log.e("normal", "this is not a normal version")
            return
        }

        pushManager.turnOffPush(context)
    }

    /**
     * 获取推送开关状态
     *
     * @return 是否开启
     */
    fun isPushStopped(): Boolean {
        // Returns the SDK's turned-on state: true means push is on.
        return pushManager.isPushTurnedOn(context)
    }

    /**
     * 绑定推送别名和标签
     */
    fun bindAliasAndTag() {

        // 低于5.0手机不用上报token
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Skips devices below API 21 and users who have not accepted the user agreement, so
            // nothing is bound or reported for them.
            return
        }
        if (!LauncherHelper.isPassUserAgreement()) {
            return
        }

        val userId = MyApp.getUser().userId
        val clientId = com.igexin.sdk.PushManager.getInstance().getClientid(MyApp.getApplication())
        YouthLogger.d(PUSH_TAG, "userId:$userId  clientId:$clientId")

        // Binding needs both ids non-empty. The serial strings add the current millis, so each
        // call sends a distinct sequence number. The tag is "android_" followed by the app
        // version, and the client id is then reported to the backend.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(clientId)) {
            val bindAlias = com.igexin.sdk.PushManager.getInstance()
                    .bindAlias(context, userId, "bindAlias-$userId-" + System.currentTimeMillis())
            //设置标签 ，有 app 版本号控制。高级分组，
            val tag = Tag()
            tag.name = "android_" + PackageUtils.Companion.appVersoin
            val setTag = com.igexin.sdk.PushManager.getInstance()
                    .setTag(context, arrayOf(tag), "setTag-" + tag.name + "-" + System.currentTimeMillis())
            //上报token
            ApiService.getInstance().getuiCidBind(clientId).subscribe()
        }
    }

    /**
     * 神策上报
     */
    fun toNotifyMessageReceive(messageId: String, messageTitle: String) {

        // Records a push-arrival event for the inner-push source, then may bump the badge through
        // notificationUpdateBadge's twice-a-day gate.
        SensorsUtils.track(
                SensorPushMessageArriveParam(
                        4,
                        messageId,
                        messageTitle,
                        ContentLookFrom.getSensorName(ContentLookFrom.PUSH_INNER)
                )
        )

        // 增加角标计数
        notificationUpdateBadge()
    }

    fun toNotifyPushBeanReceive(pushBean: PushBean) {
        try {
            // Types 1 and 2 are dropped. Any other value, including -1 from a missing field, is
            // handed to loadPushData as an "on_line" push. Exceptions are printed and swallowed.
            when (pushBean.custom_msg_type) {
                1, 2 -> {
                    // 这两种类型不处理
                }

                else ->
                    ThirdStartAppHelper.getInstance().loadPushData(context, pushBean, "on_line")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dealPushResponse(intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            // A missing payload extra ends handling silently. A malformed Base64 string makes
            // decode throw, which the outer catch logs.
            val payload = intent.getStringExtra("payload") ?: return

            val bytes = Base64.decode(payload, Base64.DEFAULT)
            val payloadMsg = String(bytes)

            val taskId = intent.getStringExtra("gttask") ?: ""
            val actionId = intent.getStringExtra("gtaction") ?: ""
            val clientId = PushManager.getInstance().getClientid(context)
            // The message id is the MD5 of taskId + clientId + userId concatenated. BigInteger(1,
            // …) reads the digest as unsigned, and toString(16) drops leading zeros, so a digest
            // starting 0x0a yields an id shorter than 32 hex characters.
            val messageIdDigest = EncryptUtils.getMD5ForByte(taskId + clientId + MyApp.getUser().userId)
            val finalMessageId = BigInteger(1, messageIdDigest).toString(16)

            YouthLogger.d("YouthPushManager", "离线通知处理: taskId:$taskId actionId:$actionId clientId:$clientId messageId:$finalMessageId pushData: $payloadMsg")

            // Feedback is sent only for a click carrying gtaction. parseInt throws on a
            // non-numeric action, and the outer catch then also skips the payload handling below.
            if (actionId.isNotEmpty()) {
                // 上报用户操作
                val isSuccessful = PushManager.getInstance()
                        .sendFeedbackMessage(context, taskId, finalMessageId, Integer.parseInt(actionId))
                YouthLogger.d("YouthPushManager", "上报离线通知: $finalMessageId($isSuccessful)")
            }

            // The parsed bean is stored in ThirdStartAppHelper for the launch flow. The click
            // event is tracked only when an action id was present.
            if (!TextUtils.isEmpty(payloadMsg)) {
                // 解析推送数据
                val data: PushBean = PushBean.getData(payloadMsg, ContentLookFrom.PUSH_INNER)
                ThirdStartAppHelper.getInstance().setPushBean(data)

                // 上报神策
                if (actionId.isNotEmpty()) {
                    SensorPushMessageClickNewParam(
                            4,
                            data.msg_id,
                            data.push_title,
                            ContentLookFrom.getSensorName(ContentLookFrom.PUSH_INNER),
                            1
                    ).track()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YouthLogger.d("YouthPushManager", "dealPushResponse -> error:" + e.message)
        }
    }


    /**
     * 是否开启角标特性
     */
    private fun isEnableBadge(): Boolean {
        // Remote-config switch that gates clearBadge, addBadgeNumPeriod and
        // notificationUpdateBadge. addBadgeNum does not check it and relies on isSupportBadge
        // instead.
        return AppConfigHelper.isShowBadge()
    }

    /**
     * 清空角标
     */
    fun clearBadge() {
        if (!isEnableBadge()) {
            YouthLogger.d("YouthBadge", "clearBadge,Badge disable")
            return
        }
        YouthLogger.d("YouthBadge", "clearBadge")
        // The launcher badge is reset on the UI thread every time. The stored count and the
        // window_type "2" event are touched only when the count was non-zero, so repeated clears
        // send no repeat events.
        YouthThreadUtils.runOnUiThread {
            BadgeUtil.resetBadgeNum(MyApp.getApplication())
        }
        // 清除后 数字角标置为0
        if (YouthSpUtils.pushBadgeNum.value != 0) {
            YouthSpUtils.pushBadgeNum.value = 0

            // 神策
            SensorRedBadgeParam("2").track()
        }
    }

    /**
     * 周期性角标添加数字
     *
     */
    fun addBadgeNumPeriod() {
        if (!isEnableBadge()) {
            YouthLogger.d("YouthBadge", "addBadgeNumPeriod Badge disable")
            return
        }

        // 新用户安装6小时内 不展示角标
        val installTime = SPKey.getOpenTime()
        // 1000 * 60 * 60 * 6 = 21,600,000 ms, measured from the stored open time.
        if (System.currentTimeMillis() - installTime < 1000 * 60 * 60 * 6) {
            YouthLogger.d("YouthBadge", "新用户安装6小时内不展示")
            return
        }

        YouthLogger.d("YouthBadge", "addBadgeNumPeriod")
        // 判断距离上次添加是否小于12小时 避免频繁增加角标
        val now = System.currentTimeMillis()
        // A null result is treated as "no earlier update". 12 hours is 43,200,000 ms. The
        // timestamp is written before addBadgeNum, so the 12-hour window starts even when the
        // device turns out unsupported.
        val lastModify = YouthSpUtils.pushBadgeModifyTime.differentMillisOrNull(now)
        if (lastModify != null && lastModify < 1000 * 60 * 60 * 12) {
            YouthLogger.d("YouthBadge", "距离上次提示小于12小时,跳过本次更新")
            return
        }
        // 记录最后一次修改时间
        YouthSpUtils.pushBadgeModifyTime.updateTimestamp()
        addBadgeNum()
    }

    /**
     * 通知栏弹出 更新角标
     */
    fun notificationUpdateBadge() {
        // Allows at most one increment per half-day slot. Hours 0–11 use the morning timestamp and
        // 12–23 the evening one. Example: notifications at 09:30 and 10:15 add once, and one at
        // 14:00 adds again. The hour comes from the default time zone.
        if (!isEnableBadge()) {
            YouthLogger.d("YouthBadge", "notificationUpdateBadge:Badge disable")
            return
        }
        //获取当前时间
        val now = Date()
        //设置时间格式--HH表示24小时
        val dateFormat = SimpleDateFormat("HH")
        //拿到将时间转换为需要的格式的字符串
        val date = dateFormat.format(now)
        val currentHour = Integer.parseInt(date)
        YouthLogger.d("YouthBadge", "notificationUpdateBadge time now is:$currentHour")
        if (currentHour < 12) {
            // 从0点到11点59分59秒  当天上午通知
            if (YouthSpUtils.pushBadgeNotificationMorningTime.isToday(false)) {
                YouthLogger.d("YouthBadge", "当天上午已经更新")
            } else {
                // The slot timestamp is written after addBadgeNum even if that call returned early
                // for an unsupported device, so the slot is still used up.
                addBadgeNum()
                YouthSpUtils.pushBadgeNotificationMorningTime.updateTimestamp()
            }
        } else {
            //从12点到23点59分59秒 当天下午通知
            if (YouthSpUtils.pushBadgeNotificationEveningTime.isToday(false)) {
                YouthLogger.d("YouthBadge", "当天下午已经更新")
            } else {
                addBadgeNum()
                YouthSpUtils.pushBadgeNotificationEveningTime.updateTimestamp()
            }
        }
    }

    /**
     * Example: a stored count of 3 becomes 4, setBadgeNum(4) is posted to the UI thread, and a
     * window_type "1" event is tracked. newNum is read before posting, so the UI call uses the
     * value just written.
     */
    fun addBadgeNum() {
        if (!isSupportBadge()) {
            YouthLogger.d("YouthBadge", "addBadgeNum device not support")
            return
        }
        val pushBadgeNum = YouthSpUtils.pushBadgeNum
        pushBadgeNum.value = pushBadgeNum.value + 1
        val newNum = pushBadgeNum.value
        YouthLogger.d("YouthBadge", "addBadgeNum:$newNum")
        YouthThreadUtils.runOnUiThread {
            BadgeUtil.setBadgeNum(MyApp.getApplication(), newNum)
        }
        // 神策
        SensorRedBadgeParam("1").track()
    }

    /**
     * Badge updates go only to Huawei or Honor brands, EMUI/OHOS systems, or Vivo ROMs. All other
     * devices are skipped.
     */
    private fun isSupportBadge(): Boolean {
        return ChannelUtils.isBrandHuaWei()
                || ChannelUtils.isBrandHonor()
                || ChannelUtils.isEmuiOrOhosVersion()
                || YouthRomUtils.isVivo()
    }

    /**
     * oppo 的权限
     */
    private fun getOppoPermission() {
    }

    /**
     * Desk red-dot event: window_type "1" is sent when the badge count is raised and "2" when it
     * is cleared.
     */
    open class SensorRedBadgeParam(
            var window_type: String? = null
    ) : SensorBaseParam("deskRedDotNotice", "桌面红点通知") {
    }

}
