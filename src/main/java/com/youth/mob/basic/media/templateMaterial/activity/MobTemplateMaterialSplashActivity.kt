/*
 * startTemplateMaterialSplashActivity opens the page without an animation; onCreate takes the
 * pending media from MobMediaParams and finishes at once if there is none. Otherwise it binds the
 * material, registers the views with the media so the network handles clicks, and starts a
 * five-second timer. The timer's end or the skip button calls closeSplash, which closes at most
 * once and fires the close listener. onDestroy cancels the timer and destroys the media, so the
 * media cannot be reused once the page is gone; back presses are ignored.
 */
package com.youth.mob.basic.media.templateMaterial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.youth.mob.basic.R
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialMediaWrapper
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialViewBinder

/**
 * Splash page the SDK renders itself from a template material ad: picture or video, icon, title,
 * description and action, and a skip button counting down from five seconds.
 */
class MobTemplateMaterialSplashActivity : Activity() {

    companion object {
        private val classTarget = MobTemplateMaterialSplashActivity::class.java.simpleName
        private const val EXTRA_LIMIT_CLICK_AREA = "LimitClickArea"
        private const val SPLASH_DURATION = 5000L

        /**
         * @param limitClickArea only the action button opens the ad, not the whole page
         */
        fun startTemplateMaterialSplashActivity(activity: Activity, limitClickArea: Boolean) {
            val intent = Intent(activity, MobTemplateMaterialSplashActivity::class.java)
            intent.putExtra(EXTRA_LIMIT_CLICK_AREA, limitClickArea)
            activity.startActivity(intent)
            // Calling this right after startActivity removes the opening transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    private var mediaWrapper: TemplateMaterialMediaWrapper? = null
    private var countDownTimer: CountDownTimer? = null
    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mob_media_activity_template_material_splash)
        val media = MobMediaParams.takeTemplateMaterialMediaWrapper()
        // Finishing here leaves the timer unstarted and mediaWrapper null, so onDestroy has
        // nothing to release.
        if (media == null) {
            MobMediaLogger.e(classTarget, "模板物料广告对象为空，关闭页面")
            finish()
            return
        }
        mediaWrapper = media
        val limitClickArea = intent.getBooleanExtra(EXTRA_LIMIT_CLICK_AREA, false)

        // requireViewById throws if the layout lacks the id; the other views use findViewById, and
        // the binders accept null.
        val container = requireViewById<FrameLayout>(R.id.materialContainer)
        val picture = requireViewById<ImageView>(R.id.materialPicture)
        val action = requireViewById<TextView>(R.id.materialAction)
        val countDown = requireViewById<TextView>(R.id.materialCountDown)

        // For video the picture is hidden and the container goes to the network as its media view,
        // so the network draws the video there.
        val video = media.getMaterialShowType() == MobMaterialShowType.TYPE_VIDEO
        if (video) {
            picture.visibility = View.GONE
        } else {
            TemplateMaterialViewBinder.bindImage(picture, media.getImage())
        }
        TemplateMaterialViewBinder.bindImage(findViewById(R.id.materialIcon), media.getIcon())
        TemplateMaterialViewBinder.bindText(findViewById(R.id.materialTitle), media.getTitle())
        TemplateMaterialViewBinder.bindText(findViewById(R.id.materialDescription), media.getDescription())
        // Only a null text gets the default label; an empty string stays empty, and bindText then
        // hides the button.
        TemplateMaterialViewBinder.bindText(action, media.getRecommendActionText() ?: "查看详情")
        TemplateMaterialViewBinder.bindPlatform(findViewById(R.id.materialPlatform), media.platformName)

        // With limitClickArea only the action button is clickable; otherwise the container and
        // picture are too. The action button is always the creative view.
        val clickViews = if (limitClickArea) listOf<View>(action) else listOf(container, picture, action)
        media.registerViewForInteraction(container, if (video) container else null, clickViews, listOf(action))

        countDown.setOnClickListener { closeSplash() }
        countDownTimer = object : CountDownTimer(SPLASH_DURATION, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 4200 ms left gives (4200 + 999) / 1000 = 5, shown as
                // "跳过 5".
                countDown.text = "跳过 ${(millisUntilFinished + 999) / 1000}"
            }

            override fun onFinish() {
                closeSplash()
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        mediaWrapper?.resume()
    }

    private fun closeSplash() {
        // Guards against a second close when the skip tap and the timer's end both arrive, so the
        // close listener fires once.
        if (closed) return
        closed = true
        countDownTimer?.cancel()
        mediaWrapper?.invokeMediaCloseListener()
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Does not call super, so the system back action does not close the page.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        // Runs on any destroy; if the page is destroyed without closeSplash, the close listener is
        // not invoked.
        mediaWrapper?.destroy()
        mediaWrapper = null
    }
}
