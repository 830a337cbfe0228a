/*
 * Tracks when the app moves between foreground and background by counting started activities, and
 * passes activity resume and pause to the promotion manager. onActivityPostStarted raises the
 * count and onActivityPostStopped lowers it. A move from 0 marks app entry, and a return to 0
 * reports the session duration and marks app exit. The platform calls these Post callbacks only
 * from API 29. Timestamps are shifted by MobMediaConstants.localTimeInterval seconds.
 */
package com.youth.mob.basic.helper.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.youth.mob.basic.bean.log.MobDurationLog
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.promotion.MobMediaPromotionManager
import com.youth.mob.basic.manager.report.MobMediaReportHelper

object MobMediaLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val classTarget = MobMediaLifecycleCallbacks::class.java.simpleName

    /**
     * Number of activities between post-started and post-stopped.
     */
    private var activityCount = 0
    /**
     * Adjusted entry time in milliseconds, read when the count returns to 0.
     */
    private var appEntryTime = 0L
    /**
     * Simple name of the last resumed activity. A pause does not clear it.
     */
    var resumedActivityName: String = ""

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        MobMediaLogger.i(classTarget, "ActivityCreated: Activity:${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        MobMediaLogger.i(classTarget, "ActivityStarted: Activity:${activity.javaClass.simpleName}")
    }

    override fun onActivityPostStarted(activity: Activity) {
        // Clamps a negative count from unmatched stops, so the next start still counts as app
        // entry.
        if (activityCount < 0) activityCount = 0
        if (activityCount == 0) {
            // For example, a clock of 10,000 ms and an offset of 2 s give an entry time of 12,000.
            appEntryTime = System.currentTimeMillis() + MobMediaConstants.localTimeInterval * 1000
            // 处理 ApplicationEnter 事件
            MobMediaPromotionManager.handleApplicationEnter()
        }
        activityCount++
        MobMediaLogger.i(classTarget, "ActivityPostStarted: ActivityCount:$activityCount")
    }

    override fun onActivityResumed(activity: Activity) {
        MobMediaLogger.i(classTarget, "ActivityResumed: Activity:${activity.javaClass.simpleName}")
        resumedActivityName = activity.javaClass.simpleName
        // 处理 ActivityEnter 事件
        MobMediaPromotionManager.handleActivityResumed(activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        MobMediaLogger.i(classTarget, "ActivityPaused: Activity:${activity.javaClass.simpleName}")
        // 处理 ActivityExit 事件
        MobMediaPromotionManager.handleActivityPaused(activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        MobMediaLogger.i(classTarget, "ActivityStopped: Activity:${activity.javaClass.simpleName}")
    }

    override fun onActivityPostStopped(activity: Activity) {
        // The count drops before the check, so only the stop that takes it from 1 to 0 reports. A
        // stop that takes it below 0 reports nothing.
        activityCount--
        if (activityCount == 0) {
            val appExitTime = System.currentTimeMillis() + MobMediaConstants.localTimeInterval * 1000
            // Entry 12,000 and exit 75,500 give a duration of 63,500 ms, logged as (12, 63) after
            // integer division.
            val duration = appExitTime - appEntryTime
            MobMediaReportHelper.reportMobDurationLog(MobDurationLog(appEntryTime / 1000, duration / 1000))
            // 处理 ApplicationExit 事件
            MobMediaPromotionManager.handleApplicationExit()
        }
        MobMediaLogger.i(classTarget, "ActivityPostStopped: ActivityCount:$activityCount")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        MobMediaLogger.i(classTarget, "ActivitySaveInstanceState: Activity:${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        MobMediaLogger.i(classTarget, "ActivityDestroyed: Activity:${activity.javaClass.simpleName}")
    }
}
