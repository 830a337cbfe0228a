package com.youth.mob.basic.media.view.splash.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.youth.mob.basic.R
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.media.view.splash.SplashMediaWrapper

/**
 * Full-screen page for a splash ad shown with show(activity): takes the waiting splash media from
 * MobMediaParams, shows it in its container and closes when the ad closes.
 */
class MobMediaSplashActivity : Activity() {

    companion object {
        private val classTarget = MobMediaSplashActivity::class.java.simpleName

        fun startMediaSplashActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MobMediaSplashActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }

    private var splashMediaWrapper: SplashMediaWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mob_media_activity_splash)
        val media = MobMediaParams.takeSplashMediaWrapper()
        if (media == null) {
            MobMediaLogger.e(classTarget, "开屏广告对象为空，关闭开屏页面")
            finish()
            return
        }
        splashMediaWrapper = media
        // The owner's close listener runs first, then the page goes away.
        val ownerCloseListener = media.mediaCloseListener
        media.mediaCloseListener = {
            ownerCloseListener?.invoke()
            finishSplash()
        }
        media.show(requireViewById<ViewGroup>(R.id.splashMediaContainer))
    }

    private fun finishSplash() {
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /** The reader can't leave a splash with back; it closes by itself or with its skip button. */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        splashMediaWrapper?.destroy()
        splashMediaWrapper = null
    }
}
