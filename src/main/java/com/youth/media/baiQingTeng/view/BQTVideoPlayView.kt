/*
 * Shows a video with a cover image, start button, loading spinner, progress bar and end card, all
 * driven by a MobMediaVideoPlayInfo. insertVideoPlayInfo must run first: it stores the info, loads
 * the cover, installs a MediaPlayerState callback and passes mute and URL to the player. While the
 * view is attached, a Timer polls every 400 ms on its own thread. For autoplay videos it plays or
 * pauses by exposure, and it posts progress to the UI thread. Detaching pauses, stops polling and
 * lifecycle tracking and resets the controls, and destroy releases everything.
 */
package com.youth.media.baiQingTeng.view

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.media.baiQingTeng.R
import com.youth.mob.basic.helper.lifecycle.MobMediaActivityLifecycle
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.network.resource.MobMediaResourceLoader
import com.youth.mob.basic.widget.MobMediaTextureView
import com.youth.mob.basic.widget.bean.MobMediaVideoPlayInfo

import java.util.Timer
import java.util.TimerTask

/**
 * 视频播放view
 */
class BQTVideoPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val classTarget = BQTVideoPlayView::class.java.simpleName
    /**
     * Buffer that getLocalVisibleRect refills on each exposure check, so no Rect is allocated per
     * tick.
     */
    private val rect = Rect()
    /**
     * Timer and task are non-null only between startMediaViewStateCheck and
     * cancelMediaViewStateCheck.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Stays null until insertVideoPlayInfo gets a non-empty URL. While null, polling never plays
     * or pauses, and the default state shows the start button.
     */
    private var mobMediaVideoPlayInfo: MobMediaVideoPlayInfo? = null
    private var mobMediaActivityLifecycle: MobMediaActivityLifecycle? = null

    /**
     * The four callback classes forward player events here; destroy clears it so events stop being
     * forwarded.
     */
    var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    // 是否添加到了window
    @Volatile
    private var attachedWindow = false

    /**
     * These four are internal rather than private, so other classes in this module can reach them.
     */
    internal var videoView: MobMediaTextureView? = null
    internal var coverView: ImageView? = null
    internal var startView: ImageView? = null
    internal var loadingView: ProgressBar? = null
    private var progressView: ProgressBar? = null
    private var completedView: FrameLayout? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var actionView: TextView? = null

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Inflates with this view as parent, so the lookups below find its children; a missing id
        // leaves a field null, and every ?. call on it is skipped.
        LayoutInflater.from(context).inflate(R.layout.mob_media_video_play_view, this)
        videoView = findViewById(R.id.mediaVideoPlayer)
        coverView = findViewById(R.id.mediaVideoCover)
        startView = findViewById(R.id.mediaVideoStart)
        loadingView = findViewById(R.id.mediaVideoLoading)
        progressView = findViewById(R.id.mediaVideoProgress)
        completedView = findViewById(R.id.mediaVideoCompleted)
        iconView = findViewById(R.id.mediaVideoIcon)
        titleView = findViewById(R.id.mediaVideoTitle)
        actionView = findViewById(R.id.mediaVideoAction)
    }

    /**
     * 插入mobMediaVideoPlayInfo
     */
    fun insertVideoPlayInfo(mobMediaVideoPlayInfo: MobMediaVideoPlayInfo) {
        // A null or empty URL returns before anything is stored, so any previously inserted info
        // stays in effect.
        if (mobMediaVideoPlayInfo.videoUrl.isNullOrEmpty()) {
            return
        }

        this.mobMediaVideoPlayInfo = mobMediaVideoPlayInfo

        // 加载cover
        mobMediaVideoPlayInfo.coverUrl?.let {
            if (it.isNotEmpty()) {
                // The bitmap is posted to coverView so it is set on the UI thread; if the bytes
                // don't decode, the image is set to null.
                MobMediaResourceLoader.loadResource(it) { bytes ->
                    if (bytes != null) {
                        coverView?.post {
                            coverView?.setImageBitmap(
                                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            )
                        }
                    }
                }
            }
        }

        // 监听播放状态变化
        videoView?.setMediaPlayStateCallback(
            MediaPlayerState(mobMediaVideoPlayInfo, this)
        )

        // 计算view显隐状态
        if (mobMediaVideoPlayInfo.autoPlay) {
            // With autoplay the spinner shows until exposure polling starts playback; otherwise
            // the user must tap start.
            startView?.visibility = View.GONE
            loadingView?.visibility = View.VISIBLE
        } else {
            startView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        }

        // 添加点击开始事件
        startView?.setOnClickListener {
            // Tapping start resumes playback directly, without the exposure check, and reports the
            // click to Sensors Analytics auto-tracking.
            videoView?.continuePlay()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        videoView?.setMute(mobMediaVideoPlayInfo.mute)
        videoView?.setVideoUrl(mobMediaVideoPlayInfo.videoUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MobMediaLogger.e(classTarget, "AttachedToWindow")
        // The flag is set before polling starts, so the first tick, which runs with zero delay,
        // already sees the view as attached.
        attachedWindow = true
        insertActivityLifecycle()
        // Each attach creates a new Timer, and each detach cancels it, so repeated attach and
        // detach cycles don't stack timers.
        startMediaViewStateCheck()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MobMediaLogger.e(classTarget, "DetachedFromWindow")
        attachedWindow = false
        videoView?.pausePlay()
        removeActivityLifecycle()
        cancelMediaViewStateCheck()
        // Resets the controls so that after re-attaching, the cover and start button or spinner
        // show again, not the end card.
        showMediaPlayerDefaultView()
    }

    /**
     * 展示媒体播放结束view
     */
    internal fun showMediaPlayerCompletedView() {
        // With no info, or with showCompletedView false, the default state is shown instead of the
        // end card.
        if (mobMediaVideoPlayInfo?.showCompletedView == true) {
            completedView?.visibility = View.VISIBLE

            // 检测icon是否存在，存在显示，不存在隐藏
            val iconUrl = mobMediaVideoPlayInfo?.iconUrl
            if (iconUrl.isNullOrEmpty()) {
                iconView?.visibility = View.GONE
            } else {
                // The icon loads the same way as the cover: bytes arrive through a callback and
                // are decoded and set on the UI thread.
                iconUrl.let {
                    // 加载icon
                    MobMediaResourceLoader.loadResource(it) { bytes ->
                        if (bytes != null) {
                            // 这里需要回到主线程
                            iconView?.post {
                                iconView?.setImageBitmap(
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                )
                            }
                        }
                    }
                }
                // The icon view becomes visible at once, and its image appears when the load
                // finishes.
                iconView?.visibility = View.VISIBLE
            }

            // 检测title是否存在，存在显示，不存在隐藏
            val title = mobMediaVideoPlayInfo?.appName
            if (title.isNullOrEmpty()) {
                titleView?.visibility = View.GONE
            } else {
                titleView?.text = title
                titleView?.visibility = View.VISIBLE
            }

            // 检测action是否存在，存在显示，不存在隐藏
            val action = mobMediaVideoPlayInfo?.actionText
            if (action.isNullOrEmpty()) {
                actionView?.visibility = View.GONE
            } else {
                actionView?.text = action
                actionView?.visibility = View.VISIBLE
            }
        } else {
            showMediaPlayerDefaultView()
        }
    }

    /**
     * 展示view默认的状态显示
     */
    private fun showMediaPlayerDefaultView() {
        // With no info stored, this comparison is false, so the start button is shown.
        if (mobMediaVideoPlayInfo?.autoPlay == true) {
            startView?.visibility = View.GONE
            loadingView?.visibility = View.VISIBLE
        } else {
            startView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        }

        coverView?.visibility = View.VISIBLE
        completedView?.visibility = View.GONE
    }

    /**
     * 检测view当前展示的状态，用于控制媒体的播放和暂停
     */
    private fun checkMediaVideoShowState() {
        // Runs on the Timer thread; attachedWindow is @Volatile, so the UI thread's write on
        // detach is seen here and a detached view is not resumed.
        if (attachedWindow) {
            if (checkViewExposedCondition()) {
                // 人眼可视
                videoView?.continuePlay()
            } else {
                // 人眼不可视
                videoView?.pausePlay()
            }
        }
    }

    // view可见且可见面积超过一半
    private fun checkViewExposedCondition(): Boolean {
        // getLocalVisibleRect returns false when the view is fully clipped. Example: a 400x300
        // view needs more than 60000 visible pixels, so a 400x160 rect (64000) passes and a
        // 400x150 rect (60000) fails.
        return isShown
                && checkMinViewAlphaValue()
                && getLocalVisibleRect(rect)
                && width * height / 2 < rect.width() * rect.height()
    }

    /**
     * 检查view及其父view的最小透明度，目前，这里使用的是0.6
     */
    private fun checkMinViewAlphaValue(): Boolean {
        // Walks from this view up through each parent that is a View. For example, a parent with
        // alpha 0.5 fails the check even if this view is fully opaque.
        var v: View? = this
        while (v != null) {
            if (v.alpha < 0.6f) return false
            val parent = v.parent
            if (parent !is View) break
            v = parent
        }
        return true
    }

    internal fun startMediaViewStateCheck() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // Exposure-driven play and pause applies only to autoplay videos, but progress is
                // refreshed for every video.
                mobMediaVideoPlayInfo?.let {
                    if (it.autoPlay) {
                        checkMediaVideoShowState()
                    }
                }
                checkMediaPlayerProgress()
            }
        }
        timerTask = task
        // Runs the first check at once, then every 400 ms until cancelled.
        timer?.schedule(task, 0L, 400L)
    }

    private fun checkMediaPlayerProgress() {
        // Progress updates only while playing. A null progress becomes -1, which hides the bar;
        // any other value is shown.
        if (videoView?.loadMediaPlayingState() == true) {
            val progress = videoView?.loadMediaPlayerProgress() ?: -1
            progressView?.post {
                if (progress == -1) {
                    progressView?.visibility = View.GONE
                } else {
                    progressView?.progress = progress
                    progressView?.visibility = View.VISIBLE
                }
            }
        }
    }

    internal fun cancelMediaViewStateCheck() {
        // Both fields are nulled after cancelling, so the next startMediaViewStateCheck builds a
        // fresh timer.
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    // 插入声明周期
    private fun insertActivityLifecycle() {
        // Lifecycle tracking is set up only when the context is itself an Activity; a wrapped
        // context gets none.
        val activity = context
        if (activity is Activity) {
            mobMediaActivityLifecycle = ActivityLifecycleListener(this, activity)
        }
    }

    // 删除声明周期
    private fun removeActivityLifecycle() {
        mobMediaActivityLifecycle?.unregisterActivityLifecycle()
        mobMediaActivityLifecycle = null
    }

    /**
     * Stops the lifecycle listener and polling, drops the event listener, releases the player and
     * removes the inflated children.
     */
    fun destroy() {
        removeActivityLifecycle()
        cancelMediaViewStateCheck()
        mobMediaVideoPlayListener = null
        videoView?.destroy()
        removeAllViews()
    }

}
