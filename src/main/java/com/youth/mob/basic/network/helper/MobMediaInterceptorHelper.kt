/*
 * Encodes outgoing parameters into one scrambled payload and turns encrypted responses back into
 * plain bodies. encrypt drops empty values and URL-encodes the rest into a query string. It
 * encrypts that string with a signature that MobMediaKeyStoreSignatureHelper returns for the
 * application and a random code, then wraps the result through MobMediaRandomValidateCodeHelper.
 * tryDecryption leaves failed, empty and JSON-looking bodies alone and otherwise substitutes the
 * decrypted text.
 */
package com.youth.mob.basic.network.helper

import android.util.Pair
import com.youth.mob.basic.constants.MobMediaConstants
import java.net.URLEncoder
import okhttp3.Response
import okhttp3.ResponseBody

object MobMediaInterceptorHelper {

    fun encrypt(originParams: Map<String, String>): Pair<String, String> {
        // Empty values are dropped, so {a=1, b=} keeps only a=1. The returned field name is always
        // "q".
        val filterParams = originParams.mapNotNull { param ->
            if (param.value.isEmpty()) null else Pair(param.key, param.value)
        }
        return Pair("q", spliceRequestParams(filterParams))
    }


    private fun spliceRequestParams(params: List<Pair<String, String>>) : String {
        // One random code feeds both the signature lookup and loadDisturbString, so both steps
        // must use the value from this single call.
        val randomCode = MobMediaRandomValidateCodeHelper.loadRandomCode()
        val joinParamsBuilder = StringBuilder()
        if (params.isNotEmpty()) {
            params.forEachIndexed { index, pair ->
                joinParamsBuilder.append(if (index > 0) "&" else "")
                joinParamsBuilder.append(pair.first)
                joinParamsBuilder.append("=")
                joinParamsBuilder.append(encodeParamValue(pair.second))
            }
        }
        val storeSignature =
            MobMediaKeyStoreSignatureHelper.loadKeyStoreSignature(MobMediaConstants.application, randomCode)
        val message = joinParamsBuilder.toString()
        val encryptMessage = MobMediaKeyStoreSignatureHelper.encrypt(storeSignature, message)

        // With no parameters, the encrypted text is discarded and an empty string is wrapped
        // instead.
        return MobMediaRandomValidateCodeHelper.loadDisturbString(
            if (message.isNotEmpty()) encryptMessage else "",
            randomCode)
    }

    private fun encodeParamValue(param: String?): String =
        if (param.isNullOrEmpty()) "" else URLEncoder.encode(param, "UTF-8")

    /**
     * 响应数据无需解密数据：
     * 1. 响应非成功数据
     * 2. 响应body为空数据
     * 3. 响应body是json
     */
    fun tryDecryption(response: Response): Response {
        if (!response.isSuccessful) return response

        var resultResponse = response
        response.body()?.let { responseBody ->
            val encryptedMessage = responseBody.source().peek().readUtf8()
            if (encryptedMessage.isNotEmpty() && !checkJsonString(encryptedMessage)) {
                val responseMessage = MobMediaKeyStoreSignatureHelper.decrypt(encryptedMessage)
                // If decryption yields null or an empty string, the original response is kept.
                if (!responseMessage.isNullOrEmpty()) {
                    val newBody = ResponseBody.create(responseBody.contentType(), responseMessage)
                    resultResponse = response.newBuilder().body(newBody).build()
                }
            }
        }
        return resultResponse
    }

    private fun checkJsonString(message: String): Boolean {
        if (message.isEmpty()) return false
        // Only the first and last characters are checked, so "{abc}" counts as JSON and is never
        // decrypted.
        return (message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]")) // json格式
    }
}
