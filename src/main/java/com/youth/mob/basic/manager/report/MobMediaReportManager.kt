package com.youth.mob.basic.manager.report

import com.google.gson.Gson
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.network.MobMediaApiService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import okhttp3.FormBody
import okhttp3.Request

/**
 * Queues the SDK's report events and sends them in batches to the report server (cl/log) on one
 * background thread. Events wait until reporting is configured; a failed batch is kept for the next
 * send (at most MAX_PENDING events).
 */
internal object MobMediaReportManager {

    private val classTarget = MobMediaReportManager::class.java.simpleName

    private const val MAX_PENDING = 200

    private val pendingEvents = LinkedBlockingDeque<Map<String, Any?>>()

    private val gson = Gson()

    @Volatile
    private var reportReady = false

    private var commonParams: Map<String, Any> = emptyMap()

    private val functionExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "YouthMob-Report").apply { isDaemon = true } }
    }

    /** Starts the report thread so events can be queued from now on. */
    fun preInitialize() {
        functionThread { MobMediaLogger.i(classTarget, "上报管理器预初始化") }
    }

    fun functionThread(action: () -> Unit) {
        functionExecutor.execute {
            try {
                action()
            } catch (e: Exception) {
                MobMediaLogger.e(classTarget, "上报任务异常: ${e.message}")
            }
        }
    }

    /**
     * Loads the common statistic params that go with every batch and starts sending.
     */
    fun reportConfig() {
        if (!MobMediaConstants.checkApplicationInitial()) return
        commonParams = MobMediaCommonParamsHelper.loadStatisticCommonParams()
        reportReady = true
        sendPendingEvents()
    }

    fun insertReportEvent(event: Map<String, Any?>) {
        while (pendingEvents.size >= MAX_PENDING) pendingEvents.pollFirst()
        pendingEvents.offerLast(event)
        if (reportReady) functionThread { sendPendingEvents() }
    }

    private fun sendPendingEvents() {
        if (!reportReady || pendingEvents.isEmpty()) return
        val batch = ArrayList<Map<String, Any?>>()
        while (true) {
            batch.add(pendingEvents.pollFirst() ?: break)
        }
        if (batch.isEmpty()) return
        val body = FormBody.Builder()
            .add("common", gson.toJson(commonParams))
            .add("logs", gson.toJson(batch))
            .build()
        val request = Request.Builder().url(MobMediaApiService.URL_MOB_MEDIA_REPORT).post(body).build()
        try {
            MobMediaApiService.defaultHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
            }
            MobMediaLogger.v(classTarget, "上报成功: Count=${batch.size}")
        } catch (e: Exception) {
            MobMediaLogger.e(classTarget, "上报失败: Count=${batch.size}, Exception=${e.message}")
            batch.asReversed().forEach { if (pendingEvents.size < MAX_PENDING) pendingEvents.offerFirst(it) }
        }
    }
}
