/*
 * Drives a home-screen widget that shows today's date, a lunar date, one news item, the user's
 * score for the day and three tap targets that open the splash screen with a deep link. Drawing
 * always starts from the JSON cached in YouthSpUtils. A full update then fetches fresh card data,
 * downloads its thumbnail on an IO thread, merges the result with the cache, saves it and draws
 * again. A local update only redraws from the cache. The companion object picks between the two
 * broadcasts by the age of the last refresh and the screen state, starts the scheduled job only
 * while a widget is placed, and limits how often the user is asked to add the widget.
 */
package cn.callerio.news.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.RemoteViews

import androidx.fragment.app.FragmentActivity

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.utils.YouthCatchHelper
import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.WidgetCardInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorEnabledDesktopModule
import cn.callerio.news.ui.splash.SplashActivity
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import com.nlf.calendar.Lunar

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Calendar

/**
 * Receives both the system update broadcast and the app's own local-update action, and turns each
 * into a full or cache-only redraw of every placed instance.
 */
class NewsAppWidget : AppWidgetProvider() {

    companion object {
        private const val TAG = "NewsAppWidget"
        /**
         * Sent by updateOnceAppWidgetLocal and handled in onReceive; it redraws from the cache
         * without any network request.
         */
        const val NEWS_APPWIDGET_LOCAL_UPDATE =
                "cn.callerio.news.ui.appwidget.NEWS_APPWIDGET_LOCAL_UPDATE"

        /**
         * Schedules the job right after asking AppWidgetHelper to add the widget;
         * startScheduledTask checks on its own whether a widget is present.
         */
        private fun addAppWidget(context: FragmentActivity) {
            AppWidgetHelper.addAppWidget(context, NewsAppWidget::class.java)
            startScheduledTask(context)
        }

        private fun isAddedAppWidget(): Boolean {
            return AppWidgetHelper.isAddedAppWidget(NewsAppWidget::class.java)
        }

        /**
         * 重启定时任务,确保任务在运行
         */
        fun startScheduledTask(context: Context) {
            // The job is scheduled only when at least one instance is on the home screen, so
            // callers may invoke this without checking first.
            YouthLogger.v(TAG, "startScheduledTask() called with: context = $context")
            // 当前桌面有小组件才添加定时任务
            if (isAddedAppWidget()) {
                // A new NewsAppWidgetJobService instance is created just to call its scheduling
                // method.
                NewsAppWidgetJobService().startScheduledTask(context)
            } else {
                YouthLogger.d(TAG, "当前桌面没有小组件,无需添加定时任务")
            }

        }


        /**
         * 不更新数据,仅仅更新桌面
         * 与 updateOnceAppWidget方法互斥调用
         */
        private fun updateOnceAppWidgetLocal(context: Context) {
            YouthLogger.v(TAG, "updateOnceAppWidgetLocal() called with: context = $context")
            // The broadcast returns to onReceive, which parses the cached JSON and redraws; the
            // send is wrapped in YouthCatchHelper.runCatching.
            YouthCatchHelper.runCatching {
                context.sendBroadcast(Intent(NEWS_APPWIDGET_LOCAL_UPDATE))
            }
        }


        /**
         * 更新一次widget
         * 同时更新原始数据缓存
         */
        fun updateOnceAppWidget(context: Context) {
            YouthLogger.v(TAG, "updateOnceAppWidget() called with: context = $context")
            YouthCatchHelper.runCatching {
                // onReceive answers this action by reloading every instance of this provider,
                // drawing from the cache first and then from the network.
                context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
            }
        }

        /**
         * 尝试更新一次widget
         */
        fun tryUpdateOnceAppWidget(context: Context) {
            // A missing refresh timestamp becomes 0, so the span below is the whole time since the
            // epoch and the first call always takes the network path.
            val widget_card_info_refresh_time =
                YouthSpUtils.widget_card_info_refresh_time.value?.time ?: 0L
            // TimeUtils.getTimeSpan returns the absolute gap between the two instants, which the
            // log messages below treat as milliseconds.
            val millisecond = TimeUtils.getTimeSpan(System.currentTimeMillis(), widget_card_info_refresh_time, 1)
            val normalLimitMillisecond = AppConfigHelper.getConfig().app_widget_card.refresh_interval
            //亮屏后指定时间内
            val show_screen_limit_minute = AppConfigHelper.getConfig().app_widget_card.refresh_interval_bright_screen
            // Example: normal limit 1,800,000, bright-screen limit 300,000, last refresh 600,000
            // ago. That is under the normal limit, so with the screen interactive it is a network
            // update (600,000 ≥ 300,000), and with the screen off it is a local redraw only.
            if (millisecond >= normalLimitMillisecond) {
                YouthLogger.v(TAG, "tryUpdateOnceAppWidget: 刷新超过 $normalLimitMillisecond 毫秒")
                updateOnceAppWidget(context)
            } else {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isInteractive) {
                    if (millisecond >= show_screen_limit_minute) {
                        YouthLogger.v(TAG, "tryUpdateOnceAppWidget: 亮屏并且刷新超过 $show_screen_limit_minute 毫秒")
                        updateOnceAppWidget(context)
                        return
                    }
                }

                // Reached when neither limit has passed; the redraw still refreshes the date, the
                // lunar text and the user's score line, because updateView reads them on every
                // draw.
                YouthLogger.v(TAG, "tryUpdateOnceAppWidget: 刷新本地缓存")
                updateOnceAppWidgetLocal(context)
            }
        }

        /**
         * Sends the same analytics event as onEnabled, but only while a widget is placed.
         */
        fun trySensorReport() {
            if (isAddedAppWidget()) {
                SensorEnabledDesktopModule().track()
            }

        }


        /**
         * 尝试添加小组件
         * @return true 已提示添加,反之跳过
         */
        fun tryAddedAppWidget(activity: FragmentActivity): Boolean {
            // Only the value 1 enables the prompt; any other config value skips it.
            val add_app_widget = AppConfigHelper.getConfig().app_widget_card.enable_auto_add
            val oneClickAdd: Int = add_app_widget
            if (oneClickAdd != 1) {
                //云端禁用一键添加
                YouthLogger.v(TAG, "云端禁用一键添加,跳过..")
                return false
            }
            if (isAddedAppWidget()) {
                //当前桌面已添加
                YouthLogger.v(TAG, "当前设备已添加,跳过..")
                return false
            }

            // 0 means no prompt has been recorded, which makes the interval check below pass at
            // once.
            val auto_add_app_widget = YouthSpUtils.auto_add_app_widget.value?.time ?: 0L
            //提示间隔
            val try_add_interval = AppConfigHelper.getConfig().app_widget_card.try_add_interval
            val millisecond = TimeUtils.getTimeSpan(System.currentTimeMillis(), auto_add_app_widget, 1)
            //间隔内只提示一次
            if (auto_add_app_widget != 0L && millisecond < try_add_interval) {
                YouthLogger.v(TAG, "已经提示过自动添加($auto_add_app_widget,$try_add_interval),跳过..")
                return false
            }

            // Skips while any dialog is queued, so the add prompt never stacks on top of another
            // dialog.
            if (DialogManager.getDialogQueueSize() > 0) {
                YouthLogger.v(TAG, "当前有弹窗占位(${DialogManager.getDialogQueueSize()}),跳过..")
                return false
            }
            //更新提示时间
            YouthSpUtils.auto_add_app_widget.updateTimestamp()
            YouthLogger.v(TAG, "提示一键添加小组件")
            addAppWidget(activity)
            return true
        }

    }


    /**
     * appWidgetId 是每个widget拥有一个唯一的id
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // A change of options such as size is only logged; the layout is not redrawn here.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        YouthLogger.v(
            TAG, "onAppWidgetOptionsChanged() called with: context = $context, " +
                    "appWidgetManager = $appWidgetManager, appWidgetId = $appWidgetId, newOptions = $newOptions"
        )
    }


    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The system calls onEnabled when the first instance of this provider is placed, and that
        // reports the analytics event.
        SensorEnabledDesktopModule().track()
        YouthLogger.v(TAG, "onEnabled() called with: context = $context")
    }


    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // Called when the last instance is removed; it only logs.
        YouthLogger.v(TAG, "onDisabled() called with: context = $context")
    }


    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        // Ids restored from a backup are only logged and not mapped to any state.
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        YouthLogger.v(
            TAG,
            "onAppWidgetOptionsChanged() called with: context = $context, oldWidgetIds = $oldWidgetIds," +
                    " newWidgetIds = $newWidgetIds"
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        YouthLogger.v(TAG, "onDeleted() called with: context = $context, appWidgetIds = $appWidgetIds")
    }


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        YouthLogger.v(
            TAG,
            "onUpdate() called with: context = $context, appWidgetManager = $appWidgetManager, appWidgetIds = $appWidgetIds"
        )
        // The system passes the ids to refresh, and each gets the full cache-then-network load.
        loadDataAppWidget(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive first dispatches the standard widget actions to the callbacks above, and
        // the custom handling follows.
        super.onReceive(context, intent)
        YouthLogger.v(
            TAG,
            "onReceive() called with: context = $context, intent = $intent"
        )
        // The app's own broadcast carries no widget ids, so every placed instance of this provider
        // is looked up here.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent.action) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // 获取需要更新的小部件id集合
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, NewsAppWidget::class.java))
            loadDataAppWidget(context, appWidgetManager, appWidgetIds)
        } else if (NEWS_APPWIDGET_LOCAL_UPDATE == intent.action) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // 获取需要更新的小部件id集合
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, NewsAppWidget::class.java))
            // Uses the same id lookup as the full update but skips the network.
            loadDataAppWidgetLocal(context, appWidgetManager, appWidgetIds)
        }
    }


    /**
     * 使用本地缓存数据更新
     */
    private fun loadDataAppWidgetLocal(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val widget_card_info = YouthSpUtils.widget_card_info
        // Whatever fromJson returns, including null, goes to updateAppWidget, and updateView falls
        // back to defaults for a null card.
        val cardInfo = YouthJsonUtils.fromJson(widget_card_info.value, WidgetCardInfo::class.java)
        updateAppWidget(context, cardInfo, appWidgetManager, appWidgetIds)
    }


    /**
     * 更新widget
     */
    private fun loadDataAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        YouthLogger.v(
            TAG,
            "loadDataAppWidget() called with: context = $context, appWidgetManager = $appWidgetManager, appWidgetIds = $appWidgetIds"
        )
        val widget_card_info = YouthSpUtils.widget_card_info

        // This parsed cache both fills the first draw and is the source for merging inside the
        // network callback.
        val cardInfo = YouthJsonUtils.fromJson(widget_card_info.value, WidgetCardInfo::class.java)
        //先用缓存显示,然后再用网络刷新
        updateAppWidget(context, cardInfo, appWidgetManager, appWidgetIds)
        //重新获取数据,并刷新缓存
        val netWorkData = ApiService.instance.widgetCardInfo()
            .observeOn(Schedulers.io())
            .doOnNext {
                // Runs for each response before the subscriber; a response with no thumbnail URL
                // skips the download, and its thumbPath stays as parsed.
                if (StringUtils.isEmpty(it.items.feed_data.thumb)) {
                    return@doOnNext
                }
                // 预先下载缩略图到本地
                YouthCatchHelper.runCatching {
                    // Blocks until Glide hands back a local File, which observeOn(Schedulers.io())
                    // above keeps off the main thread; the stored absolute path lets updateView
                    // decode the image later without the network.
                    val thumbFile = Glide.with(context).download(it.items.feed_data.thumb).submit().get()
                    it.items.thumbPath = thumbFile.absolutePath
                }
            }
        // If StringUtils.isEmpty holds for the new signature, the cached feed, thumbnail path and score are
        // kept. If the signature matches the cache, only the cached score is kept. The merged
        // result then overwrites the cache and refresh time before the widget is redrawn.
        netWorkData.youthSubscribe(success = {
            val items = it.items
            if (StringUtils.isEmpty(items?.feed_data?.signature)) {
                // 没有新内容时沿用缓存的内容
                it.items?.feed_data = cardInfo?.feed_data
                it.items?.thumbPath = cardInfo?.thumbPath
                it.items?.score = cardInfo?.score
            } else if (cardInfo?.feed_data?.signature == it.items?.feed_data?.signature) {
                // Example: cached signature A with score 5 and new signature A keeps the new feed
                // and thumbnail but restores score 5; a new signature B keeps the server's score.
                it.items?.score = cardInfo?.score
            }
            MyApp.getUser()?.today_score = it.items?.today_score
            YouthSpUtils.widget_card_info.value = YouthJsonUtils.toJson(it.items) ?: ""
            YouthSpUtils.widget_card_info_refresh_time.updateTimestamp()
            updateAppWidget(context, it.items, appWidgetManager, appWidgetIds)
        })

    }


    /**
     * 设置好view后更新appWidgets UI
     */
    private fun updateAppWidget(
        context: Context,
        cardInfo: WidgetCardInfo?,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        YouthLogger.v(
            TAG,
            "updateAppWidget() called with: context = $context, cardInfo = ${YouthJsonUtils.toJson(cardInfo)}, appWidgetIds = ${appWidgetIds?.size}"
        )
        // With no placed instances there is nothing to push, and the RemoteViews is not even
        // built.
        if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            return
        }
        // 绑定数据
        val rv = RemoteViews(context.packageName, R.layout.news_widget_layout)
        // Text and click targets are both set on the one RemoteViews before it is pushed, so every
        // instance gets the same content.
        updateView(rv, context, cardInfo)
        setupListener(rv, context, cardInfo)
        for (appWidgetId in appWidgetIds) {
            // 更新所有的小部件
            appWidgetManager.updateAppWidget(appWidgetId, rv)
        }
        YouthLogger.v(
            TAG,
            "updateAppWidget() called success with: context = $context, cardInfo = ${YouthJsonUtils.toJson(cardInfo)}, appWidgetIds = ${appWidgetIds.size}"
        )
    }

    /**
     *  设置点击事件
     */
    private fun setupListener(rv: RemoteViews, context: Context, cardInfo: WidgetCardInfo?) {
        //头部区域跳转
        val headerIntent = Intent(context, SplashActivity::class.java)
        // The news item is serialized to JSON and URL-encoded into the deep link; without card
        // info the link uses a different action and carries no content.
        val headerContent = cardInfo?.feed_data?.toJson()
        headerIntent.data =
            Uri.parse(
                if (headerContent == null) "youthkd://splash?action=30&sensor=cal_widget_date"
                else "youthkd://splash?action=0&content=${Uri.encode(headerContent)}&sensor=cal_widget_date"
            )
        PushAutoTrackHelper.hookIntentGetActivity(context, 100001, headerIntent, 1)
        // Each of the three regions uses its own request code (100001, 100002, 100003), so their
        // PendingIntents stay separate and one does not replace another.
        val headerPending =
            PendingIntent.getActivity(context, 100001, headerIntent, 1)
        // The Sensors Analytics hooks get the same context, request code, intent and flags as the
        // real getActivity call.
        PushAutoTrackHelper.hookPendingIntentGetActivity(headerPending, context, 100001, headerIntent, 1)
        rv.setOnClickPendingIntent(R.id.header_group, headerPending)

        //内容区的跳转
        val contentIntent = Intent(context, SplashActivity::class.java)
        // Builds the same JSON as the header link; only the sensor parameter differs between the
        // two.
        val content = cardInfo?.feed_data?.toJson()
        contentIntent.data =
            Uri.parse(
                if (content == null) "youthkd://splash?action=30&sensor=cal_widget_news"
                else "youthkd://splash?action=0&content=${Uri.encode(content)}&sensor=cal_widget_news"
            )
        PushAutoTrackHelper.hookIntentGetActivity(context, 100002, contentIntent, 1)
        val contentPending =
            PendingIntent.getActivity(context, 100002, contentIntent, 1)
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentPending, context, 100002, contentIntent, 1)
        rv.setOnClickPendingIntent(R.id.content_group, contentPending)

        //底部跳转
        val footerIntent = Intent(context, SplashActivity::class.java)
        // The footer link is fixed and does not depend on the card data.
        footerIntent.data =
            Uri.parse("youthkd://splash?action=35&sensor=cal_widget_earn")
        PushAutoTrackHelper.hookIntentGetActivity(context, 100003, footerIntent, 1)
        val footerPending =
            PendingIntent.getActivity(context, 100003, footerIntent, 1)
        PushAutoTrackHelper.hookPendingIntentGetActivity(footerPending, context, 100003, footerIntent, 1)
        rv.setOnClickPendingIntent(R.id.footer_group, footerPending)
    }


    /**
     * 绑定数据
     */
    private fun updateView(rv: RemoteViews, context: Context, cardInfo: WidgetCardInfo?) {
        // Calendar.MONTH starts at zero, hence the +1 below; March 5 is shown as "3.5".
        val now = Calendar.getInstance()
        // Built with no arguments, the lunar calendar gives today's lunar month and day for the
        // header.
        val luncalendar = Lunar()
        //头部
        rv.setTextViewText(R.id.date, "${now.get(Calendar.MONTH) + 1}.${now.get(Calendar.DATE)}")
        rv.setTextViewText(R.id.lunar_date, "${luncalendar.monthInChinese}月${luncalendar.dayInChinese}")
        // Keeps at most the first two entries of the day's list, joined with a space; a shorter
        // list shows fewer.
        val separateLineList = luncalendar.dayYi.filterIndexed { index, s ->
            index < 2
        }.joinToString(" ")
        rv.setTextViewText(R.id.lunar_date_tips, separateLineList)

        //内容
        val title = cardInfo?.feed_data?.title ?: "点击查看\n今日热点新闻>>"
        // Without card info or a title, a fixed two-line prompt is shown instead.
        rv.setTextViewText(R.id.title, title)
        // A null or empty score shows as "0".
        val score = "今日已赚${MyApp.getUser().today_score.ifNullOrEmpty { "0" }}青豆"
        rv.setTextViewText(R.id.user_score, score)
        //底部
        rv.setTextViewText(R.id.button_text, if (cardInfo?.is_sign == "0") "签到" else "赚钱")
        // The button reads 签到 only when is_sign is exactly "0", and any other value including null
        // shows 赚钱. The score label is hidden only when the whole card is null.
        rv.setViewVisibility(R.id.label_score_group, if (cardInfo == null) View.GONE else View.VISIBLE)
        rv.setTextViewText(R.id.label_score, "+" + cardInfo?.score)

        //图标显示
        val thumbPath = cardInfo?.thumbPath
        // A path that is empty or points to a deleted file falls back to the default icon, as does
        // a file that BitmapFactory.decodeFile cannot decode, since it returns null.
        val bitmap = if (!thumbPath.isNullOrEmpty() && File(thumbPath).exists()) BitmapFactory.decodeFile(thumbPath) else null
        if (bitmap != null) {
            // Scaled to a fixed 106×70 dp with filtering off, whatever the source size.
            //显示缓存图片
            rv.setImageViewBitmap(
                R.id.thumb,
                Bitmap.createScaledBitmap(
                    bitmap,
                    106.dp2px,
                    70.dp2px,
                    false
                )
            )
        } else {
            //显示默认图片
            rv.setImageViewResource(R.id.thumb, R.drawable.news_widget_icon)
        }
    }
}
