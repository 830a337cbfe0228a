package cn.callerio.news.ui.appwidget

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import cn.callerio.news.basic.utils.logger.YouthLogger

/**
 * Periodic job that refreshes the news widget (when its interval has passed).
 */
class NewsAppWidgetJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        NewsAppWidget.tryUpdateOnceAppWidget(applicationContext)
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = true

    /** Schedules the job (every 15 minutes, any network) unless it is already scheduled. */
    fun startScheduledTask(context: Context) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler ?: return
        if (scheduler.allPendingJobs.any { it.id == JOB_ID }) {
            YouthLogger.v(TAG, "widget job already scheduled")
            return
        }
        val job = JobInfo.Builder(JOB_ID, ComponentName(context, NewsAppWidgetJobService::class.java))
            .setPeriodic(INTERVAL_MILLIS)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()
        val result = scheduler.schedule(job)
        YouthLogger.v(TAG, "widget job scheduled ($result)")
    }

    companion object {
        private const val TAG = "NewsAppWidgetJobService"
        const val JOB_ID = 0x5e11
        const val INTERVAL_MILLIS = 15 * 60 * 1000L
    }
}
