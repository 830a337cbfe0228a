/*
 * Retrofit asks responseBodyConverter for each declared return type. The converter reads the whole
 * body into one JSON tree, checks its code, and then maps that same tree with Gson's adapter for
 * the type.
 */
package cn.callerio.news.network.impl

import cn.callerio.news.basic.network.exception.YouthResponseException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads answers of the shop server, {"code":..,"message":..,"data":..}: an answer whose code is
 * neither 0 nor 200 becomes a YouthResponseException; any other is parsed with [gson].
 */
class ShopApiConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up when the converter is made, not for each body.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val json: JsonElement = JsonParser.parseString(it.string())
                if (json.isJsonObject) {
                    val obj = json.asJsonObject
                    // A missing or non-primitive code skips the check. For example, {"code":0} and
                    // {"code":200} pass, while {"code":401} throws.
                    val code = obj.get("code")?.takeIf { c -> c.isJsonPrimitive }?.asInt
                    if (code != null && code != 0 && code != 200) {
                        val message = obj.get("message")?.takeIf { m -> m.isJsonPrimitive }?.asString
                        throw YouthResponseException(code, message)
                    }
                }
                // JSON that is not an object, such as an array, goes straight to the adapter.
                adapter.fromJsonTree(json)
            }
        }
    }
}
