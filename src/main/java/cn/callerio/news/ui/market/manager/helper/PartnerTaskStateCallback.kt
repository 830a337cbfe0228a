/*
 * Logs the result of an asynchronous OkHttp task-state report under the helper's tag: failures log
 * the exception message, and successes log a fixed line.
 */
package cn.callerio.news.ui.market.manager.helper

import cn.callerio.news.basic.utils.logger.YouthLogger

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * desc   : 上报任务状态请求回调
 * <p>
 */
class PartnerTaskStateCallback: Callback {

    /**
     * 任务状态上报失败
     */
    override fun onFailure(call: Call, e: IOException) {
        YouthLogger.e(YouLiangDaMarketTaskHelper.classTarget, "上报优量达任务状态请求失败: Exception:${e.message}")
    }

    /**
     * 任务状态上报成功
     */
    override fun onResponse(call: Call, response: Response) {
        YouthLogger.e(YouLiangDaMarketTaskHelper.classTarget, "上报优量达任务状态请求成功")
        // The body is never read, so closing it here is what releases the response.
        response.close()
    }
}
