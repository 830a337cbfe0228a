/*
 * OkHttp interceptor that replaces a non-multipart POST body with one encrypted form field. It
 * merges the shared common parameters with any form fields and passes them to
 * MobMediaInterceptorHelper.encrypt. It then sends a new form body of media_app_id plus the
 * returned name/value pair, with a device-platform header added. Other requests go out unchanged,
 * and every response goes through MobMediaInterceptorHelper.tryDecryption.
 */
package com.youth.mob.basic.network

import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.toJson
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.helper.MobMediaCommonParamsHelper
import com.youth.mob.basic.network.helper.MobMediaInterceptorHelper
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class MobMediaRequestInterceptor : Interceptor {

    private val classTarget = MobMediaRequestInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        return encryptRequestIntercept(chain)
    }

    private fun encryptRequestIntercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val method = request.method()
        val body = request.body()
        val commonParams = MobMediaCommonParamsHelper.loadNetworkCommonParams()

        // GET requests, bodiless requests and multipart uploads skip encryption. A POST body that
        // is not a form, such as JSON, is still replaced, and its content is not read, so only the
        // common params are sent.
        if ("POST" == method && body != null && body !is MultipartBody) {
            val params = commonParams.toMutableMap()
            (body as? FormBody)?.run {
                repeat(this.size()) { index ->
                    val key = this.name(index)
                    val value = this.value(index)
                    params[key] = value
                }
            }
            MobMediaLogger.v(classTarget, "NetworkRequest Params: ${params.toJson()}")
            val encryptPair = MobMediaInterceptorHelper.encrypt(params)
            MobMediaLogger.v(classTarget, "NetworkRequest Encrypt: ${encryptPair.second}")

            // media_app_id travels as a plain field beside the encrypted one, outside the
            // encrypted payload.
            val newFormBody = FormBody.Builder().apply {
                add("media_app_id", MobMediaConstants.mediaAppId)
                add(encryptPair.first, encryptPair.second)
            }
            val platformHeaders = headers
            val requestBuilder = request.newBuilder()
            // header() replaces rather than appends, so an existing device-platform header is
            // overwritten, not duplicated.
            for (index in 0 until platformHeaders.size()) {
                requestBuilder.header(platformHeaders.name(index), platformHeaders.value(index))
            }
            request = requestBuilder.post(newFormBody.build()).build()
        }

        return MobMediaInterceptorHelper.tryDecryption(chain.proceed(request))
    }

    /**
     * Built anew on each read and holds a single device-platform header.
     */
    private val headers: Headers
        get() {
            val headerMap = LinkedHashMap<String, String>()
            headerMap["device-platform"] = "android"
            return Headers.of(headerMap)
        }
}
