/*
 * Runs an Alipay authorization. The synchronous AuthTask.authV2 call runs on an IO thread so the
 * caller is not blocked. Its raw result map is wrapped in PayResult, logged, and handed to the
 * caller's callback back on the main thread.
 */
package cn.callerio.news.pay

import android.app.Activity
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import com.alipay.sdk.app.AuthTask

/**
 * 支付实现类
 *
 * 支付宝相关的通信协议和具体逻辑实现
 */
class AlipayImpl {

    companion object {

        /**
         * 支付宝开放连接的日志输出过滤名称
         */
        private const val TAG = "AlipayImpl"

        /**
         * 请求支付宝开放连接授权登陆
         *
         * @param urlParams 支付宝携带用于真实交互的动态参数
         * @param run 授权结果回调
         */
        @JvmStatic
        fun openAuthScheme(activity: Activity?, urlParams: String, run: (PayResult) -> Unit) {

            YouthLogger.d(TAG, urlParams)

            RunUtils.runByIOThread {

                // authV2 blocks this IO thread until the authorization flow ends and then returns
                // the result map.
                val resultMap = AuthTask(activity).authV2(urlParams, true)

                val result = PayResult(resultMap)

                YouthLogger.d(TAG, "$result")

                // 切换至主线程回调
                RunUtils.runByMainThread {
                    // The callback always runs on the main thread, so it may update UI directly.
                    run(result)
                }

            }
        }

    }

}
