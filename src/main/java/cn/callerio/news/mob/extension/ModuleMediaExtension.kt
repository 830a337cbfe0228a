/*
 * Kotlin extension helpers link the ad SDK media wrappers to the app's views, Sensors tracking and
 * server API. The text helpers pick the shorter or longer of two candidates, with fixed fallbacks.
 * The view helpers ask a media's extra info, only on the "CSJ" platform, whether discount or
 * cash-back labels should be visible. The report helpers count a media as commodity when pro_type
 * equals 2 and tag the show or click event with that; commodity clicks also fire a server report.
 * The conversion helpers map media and article config into extra beans, turning a price in
 * hundredths into text.
 */
package cn.callerio.news.mob.extension

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.mob.common.bean.MediaArticleExtra
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaSceneClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaSceneShowParam
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.mixed.MobMixedMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import com.youth.mob.media.type.view.splash.MobSplashMedia

/**
 * Returns the shorter of receiver and message; on equal length message wins, so "ab" against "cd"
 * gives "cd". When only one is null or empty the other is returned, and when both are, the fixed
 * fallback text is used.
 */
fun String?.checkShortString(message: String?): String {
    if (this.isNullOrEmpty() || message.isNullOrEmpty()) {
        if (this.isNullOrEmpty()) {
            return if (message.isNullOrEmpty()) "广告推广" else message
        }
        return this
    }
    return if (this.length < message.length) this else message
}

/**
 * Same shape as checkShortString but keeps the longer text: "abc" against "de" gives "abc", equal
 * lengths give message, and both empty gives this helper's own fallback text.
 */
fun String?.checkLongString(message: String?): String {
    if (this.isNullOrEmpty() || message.isNullOrEmpty()) {
        if (this.isNullOrEmpty()) {
            return if (message.isNullOrEmpty()) "精选资讯为您推荐" else message
        }
        return this
    }
    return if (this.length > message.length) this else message
}

// Reads the marketing widget url from the GDT native ad's extra info
fun MobListFlowMedia?.checkMarketingWidgetUrl(): String? {
    // runCatching is inline, so the return inside it exits the whole function; any exception in
    // the lookup is swallowed and the result is null.
    runCatching {
        val originalObject = this?.originalObject
        if (originalObject != null && originalObject is NativeUnifiedADData) {
            val widgetInfo = originalObject.extraInfo?.get("widget_info")
            // widget_info must be a HashMap holding a url key; a url value that is not a String
            // makes the cast throw, which runCatching turns into null.
            if (widgetInfo != null && widgetInfo is HashMap<*, *> && widgetInfo.containsKey("url")) {
                return widgetInfo["url"] as String?
            }
        }
    }
    return null
}

fun MobListFlowMedia?.bindSigmobImageView(imageView: ImageView) {
    runCatching {
        this?.originalObject
    }
}

fun MobListFlowMedia?.checkShowPreferentialView(textView: TextView) {
    // An exception inside, such as a non-String discount_info at the cast, is swallowed and leaves
    // the view's visibility as it was.
    runCatching {
        // Extra info is requested only for logged-in users on the CSJ platform; in every other
        // case the label is hidden.
        val extraInfo = if (MyApp.isLogin() && this != null && platformName == "CSJ") requestMediaExtraInfo() else null
        if (extraInfo != null) {
            val discountInfo = extraInfo["discount_info"] as String?
            if (extraInfo["if_ecbudget"] == 1) {
                if (!discountInfo.isNullOrEmpty()) {
                    textView.text = discountInfo
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                textView.visibility = View.GONE
            }
        } else {
            textView.visibility = View.GONE
        }
    }
}

fun MobListFlowMedia?.checkShowShoppingAwardView(viewGroup: ViewGroup, textView: TextView) {
    runCatching {
        // The group is shown only when logged in, on CSJ, with pro_type 2 and a positive cash-back
        // amount; the amount is read a second time below to build the text.
        if (MyApp.isLogin() && this != null && platformName == "CSJ"
                && requestMediaExtraInfo()?.get("pro_type") == 2
                && ModuleMediaConfigHelper.loadMediaOrderCashBackAmount() > 0) {
            // SpanUtils applies setForegroundColor to the latest append, so only the amount part
            // is coloured, and create() sets the built text on textView.
            SpanUtils.with(textView)
                    .append("下单返")
                    .append("${ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()}青豆")
                    .setForegroundColor(Color.parseColor("#FFFFD056"))
                    .create()
            viewGroup.visibility = View.VISIBLE
        } else {
            viewGroup.visibility = View.GONE
        }
    }
}

fun MobListFlowMedia?.handleMediaCancelDownload() {
    if (this == null) {
        return
    }
    // Only CSJ media whose original object is a TTFeedAd get their download cancelled; other media
    // are left untouched.
    if (platformName == "CSJ" && originalObject != null) {
        if (originalObject is TTFeedAd?) {
            (originalObject as TTFeedAd?)?.downloadStatusController?.cancelDownload()
        }
    }
}

/**
 * The third event field depends on mediaType: resourceId for "voice", browsePlanIds for "browse",
 * otherwise empty; a null sceneId is sent as an empty string.
 */
fun SpecialMediaExtra.reportMediaShow(sceneId: String? = "") {
    SensorsUtils.track(
            SensorMediaSceneShowParam(
                    sceneId ?: "", positionId,
                    when {
                        mediaType == "voice" -> {
                            resourceId
                        }
                        mediaType == "browse" -> {
                            browsePlanIds
                        }
                        else -> {
                            ""
                        }
                    }, ""
            ).apply {
                // Unlike the SDK media reports, the show type here is the raw mediaType.
                media_show_type = mediaType
            })
}

fun MobListFlowMedia.reportMediaShow(sceneId: String? = "") {
    // Extra info is asked for only on CSJ, so media from other platforms are never commodity.
    // Commodity means pro_type equals the Int 2 and sets media_show_type to "dianshang", otherwise
    // empty.
    val extraInfo = if (platformName == "CSJ") requestMediaExtraInfo() else null
    val isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
    // A missing slot config gives an empty slot id and slot type.
    SensorsUtils.track(
            SensorMediaSceneShowParam(
                    sceneId ?: "", positionId, mobSlotConfig?.slotId
                    ?: "", mobSlotConfig?.slotType ?: "").apply {
                media_show_type = if (isCommodity) {
                    "dianshang"
                } else {
                    ""
                }
            }
    )
}

/**
 * Silences the lint warning about the Disposable returned by subscribe() being unused.
 */
@SuppressLint("CheckResult")
fun MobListFlowMedia.reportMediaClick(sceneId: String? = "") {
    var isCommodity = false
    if (platformName == "CSJ") {
        val extraInfo = requestMediaExtraInfo()
        isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
        // Shopping ads are also reported to the server
        if (isCommodity) {
            // The server report runs on the io scheduler and is not awaited, so the Sensors event
            // below is tracked at once, whatever the report's outcome.
            ApiService.getInstance()
                    .reportShoppingMediaClicked()
                    .compose(RxSchedulers.io_io())
                    .subscribe()
        }
    }
    SensorsUtils.track(
            SensorMediaSceneClickParam(
                    sceneId ?: "", positionId, mobSlotConfig?.slotId
                    ?: "", mobSlotConfig?.slotType ?: "").apply {
                media_show_type = if (isCommodity) {
                    "dianshang"
                } else {
                    ""
                }
            })
}

/**
 * Mixed-media show report with the same commodity rule and event fields as the list-flow version.
 */
fun MobMixedMedia.reportMediaShow(sceneId: String? = "") {
    val extraInfo = if (platformName == "CSJ") requestMediaExtraInfo() else null
    val isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
    SensorsUtils.track(SensorMediaSceneShowParam(sceneId ?: "", positionId, mobSlotConfig?.slotId
            ?: "", mobSlotConfig?.slotType ?: "").apply {
        media_show_type = if (isCommodity) {
            "dianshang"
        } else {
            ""
        }
    })
}

@SuppressLint("CheckResult")
fun MobMixedMedia.reportMediaClick(sceneId: String? = "") {
    // Mixed-media click: commodity clicks also go to the server, then the Sensors click event is
    // tracked.
    var isCommodity = false
    if (platformName == "CSJ") {
        val extraInfo = requestMediaExtraInfo()
        isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
        // Shopping ads are also reported to the server
        if (isCommodity) {
            ApiService.getInstance()
                    .reportShoppingMediaClicked()
                    .compose(RxSchedulers.io_io())
                    .subscribe()
        }
    }
    SensorsUtils.track(SensorMediaSceneClickParam(sceneId ?: "", positionId, mobSlotConfig?.slotId
            ?: "", mobSlotConfig?.slotType ?: "").apply {
        media_show_type = if (isCommodity) {
            "dianshang"
        } else {
            ""
        }
    })
}

/**
 * Splash show report with the same commodity rule and fields as the list-flow version.
 */
fun MobSplashMedia.reportMediaShow(sceneId: String? = "") {
    val extraInfo = if (platformName == "CSJ") requestMediaExtraInfo() else null
    val isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
    SensorsUtils.track(SensorMediaSceneShowParam(sceneId ?: "", positionId, mobSlotConfig?.slotId
            ?: "", mobSlotConfig?.slotType ?: "").apply {
        media_show_type = if (isCommodity) {
            "dianshang"
        } else {
            ""
        }
    })
}

@SuppressLint("CheckResult")
fun MobSplashMedia.reportMediaClick(sceneId: String? = "") {
    // Splash click: commodity is decided only on CSJ, triggers the server report, and tags the
    // click event.
    var isCommodity = false
    if (platformName == "CSJ") {
        val extraInfo = requestMediaExtraInfo()
        isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
        // Shopping ads are also reported to the server
        if (isCommodity) {
            ApiService.getInstance()
                    .reportShoppingMediaClicked()
                    .compose(RxSchedulers.io_io())
                    .subscribe()
        }
    }
    SensorsUtils.track(SensorMediaSceneClickParam(sceneId ?: "", positionId, mobSlotConfig?.slotId
            ?: "", mobSlotConfig?.slotType ?: "").apply {
        media_show_type = if (isCommodity) {
            "dianshang"
        } else {
            ""
        }
    })
}

/**
 * Draw-feed show report with the same commodity rule and fields as the list-flow version.
 */
fun MobDrawFeedMedia.reportMediaShow(sceneId: String? = "") {
    val extraInfo = if (platformName == "CSJ") requestMediaExtraInfo() else null
    val isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
    SensorsUtils.track(SensorMediaSceneShowParam(sceneId ?: "", positionId, mobSlotConfig?.slotId
            ?: "", mobSlotConfig?.slotType ?: "").apply {
        media_show_type = if (isCommodity) {
            "dianshang"
        } else {
            ""
        }
    })
}

@SuppressLint("CheckResult")
fun MobDrawFeedMedia.reportMediaClick(sceneId: String? = "") {
    // Draw-feed click: same server report and event tagging as the other click reports.
    var isCommodity = false
    if (platformName == "CSJ") {
        val extraInfo = requestMediaExtraInfo()
        isCommodity = extraInfo != null && extraInfo["pro_type"] == 2
        // Shopping ads are also reported to the server
        if (isCommodity) {
            ApiService.getInstance()
                    .reportShoppingMediaClicked()
                    .compose(RxSchedulers.io_io())
                    .subscribe()
        }
    }
    SensorsUtils.track(
            SensorMediaSceneClickParam(
                    sceneId ?: "", positionId, mobSlotConfig?.slotId
                    ?: "", mobSlotConfig?.slotType ?: "").apply {
                media_show_type = if (isCommodity) {
                    "dianshang"
                } else {
                    ""
                }
            })
}

fun MobMixedMedia.toYouthMediaExtra(sceneId: String = ""): YouthMediaExtra {
    // slotPrice is in hundredths, so 250 becomes "2.5"; with no slot config or price the let
    // yields null and toString() passes the text "null".
    return YouthMediaExtra(positionId, sceneId, mobSlotConfig?.slotId, mobSlotConfig?.slotPrice?.let { it / 100f }
            .toString(),

            mobSlotConfig?.slotType, mobSlotConfig?.slotPlatform, when {
        // Only an exact "Bidding" tactics type maps to "bidding"; null or any other value maps to
        // "normal".
        mediaRequestInfo?.tacticsType == "Bidding" -> "bidding"
        else -> "normal"
    },
            mediaRequestInfo?.positionConfigVerify)
}

fun SpecialMediaExtra.toYouthMediaExtra(): YouthMediaExtra {
    // The third field is empty for "voice" and "market" and browsePlanIds otherwise; the platform
    // fields stay empty and mediaType fills the seventh slot. A slotPrice of 100 becomes "1.0".
    return YouthMediaExtra(positionId, sceneId, when (mediaType) {
        "voice" -> ""
        "market" -> ""
        else -> browsePlanIds
    }, (slotPrice / 100f).toString(), "", "", mediaType, "")
}

fun ArticleDetailConfigInfo.toMediaArticleExtra(): MediaArticleExtra {
    // Null keywords and user tag default to the text "[]", an empty JSON array; the category and
    // reading stats pass through unchanged.
    return MediaArticleExtra(this.content_keywords
            ?: "[]",
            this.cat_name, this.last_week_read_duration, this.last_week_read_days, this.user_tag
            ?: "[]")
}
