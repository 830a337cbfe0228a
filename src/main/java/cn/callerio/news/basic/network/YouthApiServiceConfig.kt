package cn.callerio.news.basic.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import retrofit2.Converter

/**
 * How one Retrofit service is built by [YouthApiServiceHelper]. Every service shares the
 * connection pool and dispatcher below.
 */
open class YouthApiServiceConfig {

    /** Connect directly, ignoring any system proxy. */
    open val disableProxy: Boolean = false

    /** Leave requests unsigned even for hosts in [needRequestEncryptUrl]. */
    open val skipRequestEncrypt: Boolean = false

    /** Requests whose URL starts with one of these are signed. */
    open val needRequestEncryptUrl: List<String> = emptyList()

    open val interceptor: List<Interceptor> = emptyList()

    open val converterFactory: List<Converter.Factory> = emptyList()

    companion object {
        val connectionPool: ConnectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)

        val dispatcher: Dispatcher = Dispatcher()

        /**
         * Gson that reads numbers leniently: an empty or non-numeric string becomes 0 instead of
         * failing the whole reply.
         */
        val safeGson: Gson = GsonBuilder()
            .registerTypeAdapter(Int::class.javaObjectType, LenientNumberAdapter { it.toDouble().toInt() })
            .registerTypeAdapter(Int::class.javaPrimitiveType, LenientNumberAdapter { it.toDouble().toInt() })
            .registerTypeAdapter(Long::class.javaObjectType, LenientNumberAdapter { it.toLong() })
            .registerTypeAdapter(Long::class.javaPrimitiveType, LenientNumberAdapter { it.toLong() })
            .registerTypeAdapter(Double::class.javaObjectType, LenientNumberAdapter { it.toDouble() })
            .registerTypeAdapter(Double::class.javaPrimitiveType, LenientNumberAdapter { it.toDouble() })
            .registerTypeAdapter(Float::class.javaObjectType, LenientNumberAdapter { it.toDouble().toFloat() })
            .registerTypeAdapter(Float::class.javaPrimitiveType, LenientNumberAdapter { it.toDouble().toFloat() })
            .create()
    }

    /** Reads the number's exact digits, so a long beyond a double's precision keeps its value. */
    private class LenientNumberAdapter<T : Number>(private val convert: (BigDecimal) -> T) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            if (value == null) out.nullValue() else out.value(value)
        }

        override fun read(reader: JsonReader): T? {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    null
                }
                JsonToken.STRING -> convert(reader.nextString().trim().toBigDecimalOrNull() ?: BigDecimal.ZERO)
                JsonToken.BOOLEAN -> convert(if (reader.nextBoolean()) BigDecimal.ONE else BigDecimal.ZERO)
                else -> convert(BigDecimal(reader.nextString()))
            }
        }
    }
}
