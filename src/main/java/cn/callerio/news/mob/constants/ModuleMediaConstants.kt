package cn.callerio.news.mob.constants

import android.app.Activity
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.constants.bean.VideoMediaReserve
import java.lang.ref.WeakReference

/**
 * Shared state of the app's ad module: the activity ads are preloaded with, and the reserve ad
 * shown where no network ad is available.
 */
object ModuleMediaConstants {

    private var preloadActivityReference: WeakReference<Activity>? = null

    /**
     * The activity ads are loaded with when no page asks for them (the home activity), while it is
     * alive.
     */
    val preloadActivity: Activity?
        get() = preloadActivityReference?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    fun checkPreloadActivity(): Boolean = preloadActivity != null

    /** Makes the activity the preload activity, replacing any earlier one. */
    fun forceInsertPreloadActivity(activity: Activity) {
        preloadActivityReference = WeakReference(activity)
    }

    /** The reserve ad from the ad config. */
    val mediaReserve: VideoMediaReserve
        get() = ModuleMediaConfigHelper.loadVideoMediaReserve()

    /**
     * True while background preloading must wait: there is no live preload activity to load with.
     */
    fun checkMonitorThreadCommonState(): Boolean = !checkPreloadActivity()
}
