/*
 * Sends a task's state to its partner as one GET request on the report address, adding task_id,
 * package_name and state as query parameters, and queues it asynchronously on a single OkHttp
 * client created on first use.
 */
package cn.callerio.news.ui.market.manager.helper

import cn.callerio.news.ui.market.bean.MarketTask
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Tells a task's partner the task's state (1 downloaded, 2 installed) at its report address.
 */
class ReportPartnerTaskStateAction @JvmOverloads constructor(
    private val marketTask: MarketTask,
    private val state: Int = 1
) : () -> Unit {

    override fun invoke() {
        // A null or unparsable address (HttpUrl.parse gives null) sends nothing; a null task id or
        // package is sent as an empty value.
        val base = marketTask.partnerReportUrl?.let { HttpUrl.parse(it) } ?: return
        val url = base.newBuilder()
            .addQueryParameter("task_id", marketTask.taskId ?: "")
            .addQueryParameter("package_name", marketTask.appPackageName ?: "")
            .addQueryParameter("state", state.toString())
            .build()
        client.newCall(Request.Builder().url(url).get().build()).enqueue(PartnerTaskStateCallback())
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
