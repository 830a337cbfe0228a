/*
 * Runs a launch screen that either shows a configured splash image or requests a full-screen
 * splash ad and a list-flow material ad, and then opens HomeActivity. onCreate chooses the path
 * with isSplashShow. On the ad path, two status fields use the codes -2 (not started), -1
 * (requesting), 0 (failed or absent) and 1 (succeeded). Ad callbacks, a delayed post and
 * SplashHandler timeouts update these fields, and checkMediaRequestResult reads them to show the
 * material view, go home or keep waiting. An Rx interval moves a progress bar until
 * hideSplashProgress pins it at 100, and onDestroy clears pending messages and releases both media
 * objects.
 */
package cn.callerio.news.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.getTransformPixels
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.ActivitySplashAdBinding
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.TimeReportUtil
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseAppViewParam
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.view.splash.MobSplashMedia
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 开屏广告
 */
class SplashAdActivity : AbsFullscreenActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivitySplashAdBinding by lazy {
        ActivitySplashAdBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Passing 0, 0 removes the open transition; finish below does the same for the exit.
         */
        @JvmStatic
        fun startSplashAdActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SplashAdActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Counts the one-point steps the countdown adds above 90, so the bar creeps 91, 92 … up to 99.
     * It resets to 0 while the accelerated value is still under 90.
     */
    var count = 0

    /**
     * Loaded in checkShowSplashFullScreen and passed to both the splash request and the material
     * view.
     */
    private var limitClickArea = false

    /**
     * Holds 100dp in pixels, reserved below the ad container when the splash is not full screen.
     */
    private var bottomMargin = 0

    private var classTarget: String = SplashAdActivity::class.java.simpleName

    /**
     * Created in onCreate before either path posts messages; onDestroy checks isInitialized before
     * using it.
     */
    internal lateinit var splashHandler: SplashHandler
    private var fullScreen = true

    /**
     * A null or empty value means the full-screen splash request is skipped.
     */
    private var splashPositionId: String? = null

    /**
     * A null or empty value means the material request ends at status 0 without loading anything.
     */
    private var splashMaterialPositionId: String? = null

    /**
     * Starts at -1 and becomes the screen height in initAd, less bottomMargin when not full
     * screen. It is the accepted height for both ad requests.
     */
    private var splashViewHeight = -1
    /**
     * The default of 3500 ms stays in force on the image path, because only initAd loads the
     * configured value.
     */
    private var splashRequestTimeout: Long = 3500
    private var currentProgress: Int = 0

    /**
     * Uses the status codes -2, -1, 0 and 1. The delayed post and the splash failure listener only
     * start a material request while this is still -2, so the request starts at most once from
     * those two places.
     */
    @Volatile
    private var materialRequestStatus = -2
    /**
     * Set to 1 only when the splash ad is actually shown; a timeout or failure sets it to 0.
     */
    private var splashRequestStatus = -2

    private var mobSplashMedia: MobSplashMedia? = null

    private var mobListFlowMedia: MobListFlowMedia? = null

    private var countDownDisposable: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppConfigHelper.getConfig().is_gray_style == 1) {
            GrayUtil.setActivityGrey(window)
        }
        setContentView(binding.root)
        TimeReportUtil.startSplashAd()
        splashHandler = SplashHandler(this)
        // The image path runs when the splash config passes isSplashShow; otherwise the image view
        // is removed from layout and the ad path starts.
        if (isSplashShow()) {
            initSplash()
        } else {
            binding.splashAdImage.visibility = View.GONE
            initAd()
        }
    }

    private fun initSplash() {
        binding.splashAdImage.visibility = View.VISIBLE
        ImageLoaderHelper.get().load(binding.splashAdImage, AppConfigHelper.geAdConfig().ad_splash_conf?.image, R.drawable.transparent_bg, true)
        // When the config is wap or has a non-empty action, the home screen is started first, then
        // NavHelper.nav handles the same config. A null config skips the start, but nav is still
        // called.
        binding.splashAdImage.setOnClickListener {
            AppConfigHelper.geAdConfig().ad_splash_conf?.run {
                if (isWap()) {
                    startMainActivity()
                } else {
                    if (!TextUtils.isEmpty(action)) {
                        startMainActivity()
                    }
                }
            }
            NavHelper.nav(this, AppConfigHelper.geAdConfig().ad_splash_conf)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // On this path the timeout is the 3500 ms default, after which MESSAGE_SHOW_AD_TIMEOUT
        // sends the user home.
        splashHandler.sendEmptyMessageDelayed(SplashHandler.MESSAGE_SHOW_AD_TIMEOUT, splashRequestTimeout)
        // Count handling mirrors isSplashShow: increment while TimeUtils.isToday accepts the last show time,
        // otherwise restart at 1. The time is refreshed on every show.
        if (TimeUtils.isToday(YouthSpUtils.splashAdShowTime.value.toLong())) {
            YouthSpUtils.splashAdShowCount.value = YouthSpUtils.splashAdShowCount.value.toInt() + 1
        } else {
            YouthSpUtils.splashAdShowCount.value = 1
        }
        YouthSpUtils.splashAdShowTime.value = System.currentTimeMillis()
        SensorsUtils.track(
            SensorBaseAppViewParam(
                module = "flash_screen_page",
                title = "闪屏"
            )
        )
    }

    /**
     * Each failed check logs and returns false, so onCreate falls back to the ad path. Example:
     * with a configured count of 3 and three shows today it returns false; if the last show was on
     * an earlier day it returns true whatever the stored count.
     */
    private fun isSplashShow(): Boolean {
        if (AppConfigHelper.geAdConfig().ad_splash_conf == null) {
            YouthLogger.d("SplashAdActivity", "splash show config is null or image config is null")
            return false
        }
        if (AppConfigHelper.geAdConfig().ad_splash_conf?.image.isNullOrEmpty()) {
            YouthLogger.d("SplashAdActivity", "splash image config is null")
            return false
        }
        if (AppConfigHelper.geAdConfig().ad_splash_conf?.count == 0) {
            YouthLogger.d("SplashAdActivity", "splash image ad_splash_conf?.count is 0")
            return false
        }
        // When TimeUtils.isToday accepts the stored show time, the stored show count is checked against the
        // configured count. A configured count of 0 disables the image entirely. The non-null
        // assertion holds because a null config already returned false above.
        if (TimeUtils.isToday(YouthSpUtils.splashAdShowTime.value.toLong())) {
            YouthLogger.d("SplashAdActivity", "YouthSpUtils.splashAdShowCount.value.toString()：" + YouthSpUtils.splashAdShowCount.value)
            if (YouthSpUtils.splashAdShowCount.value.toInt() >= AppConfigHelper.geAdConfig().ad_splash_conf?.count!!) {
                YouthLogger.d("SplashAdActivity", "splash show time limit")
                return false
            }
        }
        return true
    }

    private fun initAd() {
        // The bar starts at 0 and moves to 10 once the ids and sizes are loaded.
        currentProgress = 0
        updateSplashProgress(currentProgress)
        splashPositionId = ModuleMediaConfigHelper.loadSplashPositionId()
        splashMaterialPositionId = ModuleMediaConfigHelper.loadSplashListFlowPositionId()
        splashViewHeight = YouthResUtils.getScreenHeight()
        // Converts 100dp to pixels with the display density, e.g. 300 px at a density of 3.0.
        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, this.application.resources.displayMetrics).toInt()
        splashRequestTimeout = ModuleMediaConfigHelper.loadSplashRequestTimeout()
        YouthLogger.e(classTarget, "SplashPositionId=$splashPositionId, SplashMaterialPositionId=$splashMaterialPositionId")
        currentProgress += 10
        updateSplashProgress(currentProgress)
        // Only when both ids are empty are no requests made: home opens after
        // splashRequestTimeout, and the bar runs over that same span.
        if (splashPositionId.isNullOrEmpty()) {
            if (splashMaterialPositionId.isNullOrEmpty()) {
                splashHandler.sendEmptyMessageDelayed(SplashHandler.MESSAGE_SHOW_MAIN_ACTIVITY, splashRequestTimeout)
                showProgressLay(splashRequestTimeout)
                return
            }
        }
        handleSplashMediaConfig()
        // Sets a hard deadline 6500 ms past the request timeout; with a 3500 ms timeout, home
        // opens after 10000 ms unless an ad click removes the message.
        val splashTimeout = 6500 + splashRequestTimeout
        splashHandler.sendEmptyMessageDelayed(SplashHandler.MESSAGE_SHOW_AD_TIMEOUT, splashTimeout)
        showProgressLay(splashTimeout)
    }

    private fun showProgressLay(splashTimeout: Long) {
        // When ad_splash_load_timeout is 0, the progress views keep their current visibility and
        // no countdown starts.
        if (AppConfigHelper.getConfig().ad_splash_load_timeout != 0L) {
            binding.splashProgress.visibility = View.VISIBLE
            binding.splashProgressPrompt.visibility = View.VISIBLE
            startSplashCountDown(splashTimeout)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all messages and runnables also drops the 1200 ms material post and every
        // pending timeout, so none of them reach this activity after destroy.
        if (::splashHandler.isInitialized) splashHandler.removeCallbacksAndMessages(null)
        recycleSplashCountDown()
        mobSplashMedia?.destroy()
        mobSplashMedia = null
        mobListFlowMedia?.release()
        mobListFlowMedia = null
        binding.svSplashMaterialArea.release()
    }

    /**
     * Does not call super, so back presses never leave this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Resets the app flag and hides progress even when already finishing. Repeat calls from
     * timeouts and close listeners stop at the isFinishing check after the first finish.
     */
    private fun startMainActivity() {
        MyApp.mIsStartSplashAd = false
        hideSplashProgress()
        if (isFinishing) return
        // When ActivityUtils.isActivityExistsInStack reports HomeActivity, this screen only finishes and no second home instance
        // is launched.
        if (ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)) {
            finish()
            return
        }
        splashHandler.removeCallbacksAndMessages(null)
        HomeActivity.newInstance(this)
        finish()
    }

    /**
     * The splash ad is requested first. The material request follows after 1200 ms unless a splash
     * failure has already started it. Without a splash id, the material request starts at once.
     * The index logged by checkRequestSplashMaterialMedia tells which route started it: 1 direct,
     * 2 delayed, 3 after a failure.
     */
    private fun handleSplashMediaConfig() {
        splashRequestStatus = -1
        if (!splashPositionId.isNullOrEmpty()) {
            checkShowSplashFullScreen()
            splashPositionId?.let { requestMobSplashMedia(it) }
            splashHandler.postDelayed({
                if (!isFinishing && materialRequestStatus == -2) {
                    checkRequestSplashMaterialMedia(2)
                }
            }, 1200)
        } else {
            splashRequestStatus = 0
            checkRequestSplashMaterialMedia(1)
        }
    }

    /**
     * Synchronized on the activity. With no material id the status becomes 0 without calling
     * checkMediaRequestResult; the splash side's failure or timeout performs that check later.
     */
    @Synchronized
    private fun checkRequestSplashMaterialMedia(index: Int) {
        materialRequestStatus = -1
        if (splashMaterialPositionId.isNullOrEmpty()) {
            materialRequestStatus = 0
        } else {
            YouthLogger.e(classTarget, "物料广告配置不为空，开始请求物料广告: Index=$index")
            splashMaterialPositionId?.let {
                requestMobListFlowMedia(it)
            }
        }
    }

    /**
     * When not full screen, the container gets the bottom margin and the accepted height shrinks,
     * e.g. 2400 − 300 = 2100 px. This must run before either request reads splashViewHeight.
     */
    private fun checkShowSplashFullScreen() {
        fullScreen = AppConfigHelper.loadShowSplashFullScreen()
        if (!fullScreen) {
            binding.flSplashAdArea?.run {
                (layoutParams as ConstraintLayout.LayoutParams?)?.bottomMargin = bottomMargin
            }
            splashViewHeight -= bottomMargin
        } else {
            binding.flSplashAdArea?.run {
                (layoutParams as ConstraintLayout.LayoutParams?)?.bottomMargin = 0
            }
        }
        limitClickArea = AppConfigHelper.loadLimitSplashClickArea()
        YouthLogger.e(classTarget, "是否限制点击区域: $limitClickArea")
    }

    private fun requestMobSplashMedia(positionId: String) {
        if (binding.flSplashAdArea != null) {
            // Arms a request timeout 1000 ms past splashRequestTimeout (4500 ms with 3500); when
            // it fires, the splash side counts as failed.
            splashHandler.removeMessages(SplashHandler.MESSAGE_REQUEST_TIMEOUT)
            splashHandler.sendEmptyMessageDelayed(SplashHandler.MESSAGE_REQUEST_TIMEOUT, splashRequestTimeout + 1000)
            YouthLogger.e(classTarget, "开屏广告配置不为空，开始请求开屏广告: PositionId=$splashPositionId, TimeOut=$splashRequestTimeout")
            mobSplashMedia = MobSplashMedia(positionId)
            mobSplashMedia?.setMediaRequestSuccessListener {
                YouthLogger.e(classTarget, "开屏广告请求成功")
                mobSplashMedia?.setMediaShowListener {
                    mobSplashMedia?.reportMediaShow()
                }
                mobSplashMedia?.setMediaClickListener {
                    // A click removes the hard deadline, so the ad is not cut short; only its
                    // close listener then leads home.
                    splashHandler.removeMessages(SplashHandler.MESSAGE_SHOW_AD_TIMEOUT)
                    mobSplashMedia?.reportMediaClick()
                }
                // The ad is shown only while the status is still -1. A success arriving after the
                // timeout or a failure has set it to 0 is not displayed.
                if (splashRequestStatus == -1) {
                    splashRequestStatus = 1
                    hideSplashProgress()
                    splashHandler.removeMessages(SplashHandler.MESSAGE_REQUEST_TIMEOUT)
                    mobSplashMedia?.show(binding.flSplashAdArea)
                    TimeReportUtil.reportSplashAdShow()
                }
            }
            mobSplashMedia?.setMediaRequestFailedListener { code, message ->
                YouthLogger.e(classTarget, "开屏广告请求失败: code=$code, message=$message")
                splashRequestStatus = 0
                if (!isFinishing) {
                    // If the material request has not started yet, it starts now instead of
                    // waiting for the 1200 ms post; otherwise the combined result is checked.
                    if (materialRequestStatus == -2) {
                        checkRequestSplashMaterialMedia(3)
                    } else {
                        checkMediaRequestResult()
                    }
                }
            }
            mobSplashMedia?.setMediaCloseListener {
                YouthLogger.e(classTarget, "开屏广告关闭: $isFinishing")
                if (!isFinishing) {
                    startMainActivity()
                }
            }
            // Sizes are passed both as raw pixels and through getTransformPixels, using the height
            // already reduced for non-full-screen mode.
            val params = SlotRequestParams().apply {
                splashFetchDelay = splashRequestTimeout
                splashLimitClickArea = limitClickArea
                imageAcceptedWidth = YouthResUtils.getScreenWidth()
                imageAcceptedHeight = splashViewHeight
                splashViewAcceptedWidth = getTransformPixels(YouthResUtils.getScreenWidth())
                splashViewAcceptedHeight = getTransformPixels(splashViewHeight)
                mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
            }
            mobSplashMedia?.loadSplashMedia(this, params)
        }
    }

    /**
     * Success and failure only record the material status; checkMediaRequestResult then decides
     * what to do with both statuses.
     */
    private fun requestMobListFlowMedia(positionId: String) {
        YouthLogger.e(classTarget, "信息流开屏广告配置不为空，开始请求信息流开屏广告: PositionId=$splashMaterialPositionId")
        if (!isFinishing) {
            mobListFlowMedia = MobListFlowMedia(positionId)
            mobListFlowMedia?.setMediaRequestSuccessListener {
                YouthLogger.e(classTarget, "信息流开屏广告请求成功")
                materialRequestStatus = 1
                checkMediaRequestResult()
            }
            mobListFlowMedia?.setMediaRequestFailedListener { code, message ->
                YouthLogger.e(classTarget, "信息流开屏广告请求失败: Code=$code, Message=$message")
                materialRequestStatus = 0
                checkMediaRequestResult()
            }
            val params = SlotRequestParams().apply {
                viewAcceptedWidth = getTransformPixels(YouthResUtils.getScreenWidth())
                viewAcceptedHeight = getTransformPixels(splashViewHeight)
                mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
            }
            mobListFlowMedia?.loadListFlowMedia(this, params)
        }
    }


    /**
     * Treats the timeout like a splash failure, but does not start the material request itself.
     */
    private fun handleSplashMediaRequestTimeout() {
        YouthLogger.e(classTarget, "处理开屏广告请求超时")
        splashRequestStatus = 0
        checkMediaRequestResult()
    }

    /**
     * Decision table: splash 0 with material 0 goes home after 200 ms; splash 0 with material 1
     * shows the material view, whose close listener goes home. Splash -1 waits. Splash 1, or
     * material -1 or -2, does nothing, so exit comes from the splash close listener or a later
     * callback.
     */
    private fun checkMediaRequestResult() {
        YouthLogger.e(classTarget, "检查广告请求结果: SplashRequestStatus=$splashRequestStatus, MaterialRequestStatus=$materialRequestStatus")
        if (!isFinishing) {
            if (splashRequestStatus == 0) {
                if (materialRequestStatus == 0) {
                    hideSplashProgress()
                    splashHandler.sendEmptyMessageDelayed(SplashHandler.MESSAGE_SHOW_MAIN_ACTIVITY, 200)
                } else if (materialRequestStatus == 1) {
                    if (binding.svSplashMaterialArea != null) {
                        val listFlowMedia = mobListFlowMedia
                        if (listFlowMedia != null) {
                            if (!isFinishing) {
                                hideSplashProgress()
                                // The captured local lets the nullable field be passed as a
                                // non-null value.
                                binding.svSplashMaterialArea.checkMaterialReadType(this, listFlowMedia, limitClickArea)
                            }
                        }
                        YouthLogger.e(classTarget, "展示信息流开屏广告")
                        binding.svSplashMaterialArea.visibility = View.VISIBLE
                        binding.svSplashMaterialArea.splashCloseListener = {
                            if (!isFinishing) {
                                startMainActivity()
                            }
                        }
                        if (!isFinishing) {
                            TimeReportUtil.reportSplashAdShow()
                        }
                    } else {
                        hideSplashProgress()
                        splashHandler.sendEmptyMessageDelayed(SplashHandler.MESSAGE_DELAY_TO_MAIN_ACTIVITY, 200)
                    }
                }
            } else if (splashRequestStatus == -1) {
                YouthLogger.e(classTarget, "开屏广告正在请求中，等待开屏广告请求结果")
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Runs on the main looper and holds the activity directly; onDestroy removes its messages.
     */
    internal class SplashHandler(var splashAdActivity: SplashAdActivity) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_REQUEST_TIMEOUT -> splashAdActivity.handleSplashMediaRequestTimeout()
                // The normal route home and the hard ad deadline end the same way.
                MESSAGE_SHOW_MAIN_ACTIVITY, MESSAGE_SHOW_AD_TIMEOUT -> splashAdActivity.startMainActivity()
                else -> {}
            }
        }

        companion object {

            const val MESSAGE_REQUEST_TIMEOUT = 128

            const val MESSAGE_SHOW_MAIN_ACTIVITY = 129

            const val MESSAGE_SHOW_AD_TIMEOUT = 130

            const val MESSAGE_DELAY_TO_MAIN_ACTIVITY = 81
        }
    }

    /**
     * The field only moves forward: a call with 95 after 97 leaves 97. The bar gets the raw value,
     * while the text is capped at 100.
     */
    private fun updateSplashProgress(progress: Int) {
        if (currentProgress < progress) {
            currentProgress = progress
        }
        binding.splashProgress.progress = currentProgress
        val progressSt = if (currentProgress > 100) 100 else currentProgress
        binding.splashProgressPrompt.text = "正在加载资源…$progressSt%"
    }

    /**
     * Emits a tick every 100 ms, starting at once, and take caps the number of ticks at the
     * interval value. The local currentProgress shadows the field. Example with interval 10000:
     * tick 20 gives base 30 and accelerated 64, so the bar shows 64. At tick 35 the base is 45 and
     * the accelerated value is 104.5, so count steps in and the bar shows 91. Count stops at 99,
     * and the bar stays there until the base alone passes 100.
     */
    private fun startSplashCountDown(interval: Long) {
        recycleSplashCountDown()
        countDownDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .take(interval)
                .compose(RxSchedulers.io_main<Long>())
                .subscribe { it ->
                    var currentProgress = (10000 * it / interval).toInt() + 10

                    YouthLogger.e(classTarget, "CurrentProgress=$currentProgress, IT=$it")

                    val acceleratedProgress = currentProgress + it * 1.7
                    if (acceleratedProgress < 90) {
                        count = 0
                        currentProgress = acceleratedProgress.toInt()
                    } else if (currentProgress < 90 && count + 90 < 99) {
                        count++
                        currentProgress = 90 + count
                    }

                    YouthLogger.e(classTarget, "new CurrentProgress=$currentProgress, IT=$it")

                    updateSplashProgress(currentProgress)
                    // Once the value passes 100, the countdown stops itself.
                    if (currentProgress > 100) {
                        recycleSplashCountDown()
                    }
                }
    }

    /**
     * Disposes only a live subscription, then clears the field, so a second call finds null and
     * does nothing.
     */
    private fun recycleSplashCountDown() {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
        }
        countDownDisposable = null
    }

    /**
     * Pins the field at 100 before hiding the views, so a later tick cannot lower the bar.
     * INVISIBLE keeps the views' layout space.
     */
    private fun hideSplashProgress() {
        currentProgress = 100
        updateSplashProgress(currentProgress)
        binding.splashProgress.visibility = View.INVISIBLE
        binding.splashProgressPrompt.visibility = View.INVISIBLE
        recycleSplashCountDown()
    }
}
