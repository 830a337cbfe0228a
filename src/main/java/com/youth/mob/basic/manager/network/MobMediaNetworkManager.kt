/*
 * Sends two asynchronous form POSTs through the shared OkHttp client, parses the JSON replies with
 * Gson into configuration objects, and hands them to caller callbacks on OkHttp's callback thread,
 * not the caller's. Failures are logged, passed to the failure callback and then reported with a
 * code: -1 for a transport failure, -2 for an empty or rejected body, -3 for an exception while
 * reading, parsing or delivering. The position request reads stored policy info before sending and
 * writes the returned policy id back after a valid reply, so successive calls for one position
 * depend on each other.
 */
package com.youth.mob.basic.manager.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.mob.basic.bean.MobMediaConfig
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.dispatcher.helper.MobMediaPolicyInfoManager
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.network.MobMediaApiService
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

/**
 * Description: 中青广告网络请求管理类
 */

internal object MobMediaNetworkManager {

    /***********************************************************************************************
     * OBJECT PARAMETERS 对象相关
     **********************************************************************************************/

    private val classTarget = this::class.java.simpleName

    /***********************************************************************************************
     * PUBLIC METHOD 公开方法
     **********************************************************************************************/


    /**
     * 请求中青广告平台配置
     * Path   : qm/newad/platform/config
     * Method : POST
     * Param  : N/A
     */
    fun requestMobMediaConfig(
        failedCallback: () -> Unit,
        successCallback: (mobMediaConfig: MobMediaConfig) -> Unit
    ) {
        // The platform config endpoint takes no parameters, so an empty form body is sent only to
        // make the request a POST.
        val postBody = FormBody.Builder().build()
        val request = Request.Builder().url(MobMediaApiService.URL_MOB_MEDIA_CONFIG).post(postBody).build()
        // enqueue returns at once, so this method returns before any callback runs.
        MobMediaApiService.mediaHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                MobMediaLogger.e(classTarget, "请求中青聚合广告SDK平台配置失败: Exception=$e")
                e.printStackTrace()
                // The failure callback runs before the report, so a failure callback that throws
                // prevents the report.
                failedCallback.invoke()
                MobMediaReportHelper.reportNetworkRequestEvent(
                    "qm/newad/platform/config",
                    "",
                    -1,
                    "平台配置请求失败: Exception=${e.message}"
                )
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response even if reading throws; a missing body yields null
                    // rather than an exception.
                    val result = response.use { it.body()?.byteStream()?.reader(Charsets.UTF_8)?.readText() }
                    MobMediaLogger.v(classTarget, "请求中青聚合广告SDK平台配置结果: Result=$result")
                    // A null body and an empty string both take this branch and are reported as
                    // -2.
                    if (result.isNullOrEmpty()) {
                        failedCallback.invoke()
                        MobMediaReportHelper.reportNetworkRequestEvent(
                            "qm/newad/platform/config",
                            "",
                            -2,
                            "平台配置返回异常: Exception=响应体解析数据为空"
                        )
                    } else {
                        val gson = Gson()
                        val mobMediaConfigType = object : TypeToken<MobMediaConfig>() {}.type
                        val mobMediaConfig = gson.fromJson<MobMediaConfig>(result, mobMediaConfigType)
                        successCallback.invoke(mobMediaConfig)
                    }
                } catch (e: Exception) {
                    MobMediaLogger.e(classTarget, "请求中青聚合广告SDK平台配置异常: Exception=$e")
                    e.printStackTrace()
                    failedCallback.invoke()
                    MobMediaReportHelper.reportNetworkRequestEvent(
                        "qm/newad/platform/config",
                        "",
                        -3,
                        "平台配置解析失败: Exception=${e.message}"
                    )
                }
            }
        })
    }

    /**
     * 请求中青广告位策略配置
     * Path   : qm/newad/ad/list
     * Method : POST
     * Param  : position_id
     *          policy_id      第一次传空（SDK不做存储），后续都传上次返回的 policy_id（需要SDK做存储）
     *          tactics_index  第一次传 -1（SDK不做存储），后续都传上次的索引（需要SDK做存储）
     */
    fun requestPositionConfig(
        positionId: String,
        failedCallback: (msg: String) -> Unit,
        successCallback: (mobPositionConfig: MobPositionConfig) -> Unit
    ) {
        val builder = FormBody.Builder()
        builder.add("position_id", positionId)
        // On the first request for a position nothing is stored, so policy_id is sent as "" and
        // tactics_index as -1. With stored info of policyId "p1" and tacticsIndex 2, the body
        // carries policy_id=p1 and tactics_index=2.
        val mediaPolicyInfo = MobMediaPolicyInfoManager.loadMobMediaPolicyInfo(positionId)
        builder.add("policy_id", mediaPolicyInfo?.policyId ?: "")
        builder.add(
            "tactics_index", "${mediaPolicyInfo?.tacticsIndex ?: -1}"
        )
        val request = Request.Builder()
            .url(MobMediaApiService.URL_POSITION_CONFIG)
            .post(builder.build())
            .build()
        MobMediaApiService.mediaHttpClient.newCall(request).enqueue(object : Callback {
            // Only this branch and the catch below include positionId in the report; both -2
            // reports send an empty position id.
            override fun onFailure(call: Call, e: IOException) {
                MobMediaLogger.e(classTarget, "请求中青广告位策略配置失败: Exception=$e")
                e.printStackTrace()
                failedCallback.invoke("请求中青广告位策略配置失败: Exception=$e")
                MobMediaReportHelper.reportNetworkRequestEvent(
                    "qm/newad/ad/list",
                    positionId,
                    -1,
                    "广告位配置请求失败: Exception=${e.message}"
                )
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val result = response.use { it.body()?.byteStream()?.reader(Charsets.UTF_8)?.readText() }
                    MobMediaLogger.v(classTarget, "请求中青广告位策略配置结果: Result=$result")
                    if (result.isNullOrEmpty()) {
                        // The failure message carries the raw result, which here is either null or
                        // "".
                        failedCallback.invoke("请求中青广告位策略配置数据异常: Result=$result")
                        MobMediaReportHelper.reportNetworkRequestEvent(
                            "qm/newad/ad/list",
                            "",
                            -2,
                            "广告位配置返回异常: Exception=响应体解析数据为空"
                        )
                    } else {
                        val mobPositionConfig: MobPositionConfig =
                            Gson().fromJson(result, object : TypeToken<MobPositionConfig>() {}.type)
                        // A parsed config that fails its own validity check is treated like an
                        // empty body: it gets code -2, and the raw result is included in the
                        // report.
                        if (mobPositionConfig.checkParamsValidity()) {
                            successCallback.invoke(mobPositionConfig)
                            // The policy id is stored under the positionId returned in the reply,
                            // not the one requested. It is stored only after successCallback
                            // returns; if that callback throws, the catch runs instead and nothing
                            // is stored. The tactics index is not written here.
                            MobMediaPolicyInfoManager.insertMobMediaPolicyId(
                                mobPositionConfig.positionId, mobPositionConfig.policyId
                            )
                        } else {
                            failedCallback.invoke("请求中青广告位策略配置数据不合法: Result=$result")
                            MobMediaReportHelper.reportNetworkRequestEvent(
                                "qm/newad/ad/list",
                                "",
                                -2,
                                "平台配置参数异常: Exception=广告位配置不合法，Result=$result"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Reading, Gson parsing and validation errors all end here with code -3, and
                    // the exception text is passed to the caller.
                    MobMediaLogger.e(classTarget, "请求中青广告位策略配置异常: Exception=$e")
                    e.printStackTrace()
                    failedCallback.invoke("请求中青广告位策略配置异常: Exception=$e")
                    MobMediaReportHelper.reportNetworkRequestEvent(
                        "qm/newad/ad/list",
                        positionId,
                        -3,
                        "广告位配置解析失败: Exception=${e.message}"
                    )
                }
            }
        })
    }


}
