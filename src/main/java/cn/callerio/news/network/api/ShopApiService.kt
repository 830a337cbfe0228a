/*
 * Declares the Retrofit endpoint for the shop backend and builds one shared instance lazily
 * through YouthApiServiceHelper. The host is chosen once, on first access, from the debug URL
 * preference, so changing that setting afterwards does not affect the existing instance. Requests
 * to that host are marked for encryption and pass through ShopHeaderInterceptor.
 */
package cn.callerio.news.network.api

import cn.callerio.news.basic.network.YouthApiServiceConfig
import cn.callerio.news.basic.network.YouthApiServiceHelper
import cn.callerio.news.model.LiveConfigModel
import cn.callerio.news.model.LiveConfigReq
import cn.callerio.news.network.impl.ShopApiConverterFactory
import cn.callerio.news.network.impl.ShopHeaderInterceptor
import cn.callerio.news.utils.sputils.DebugSpUtils

import io.reactivex.Observable

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ShopApiService {

  companion object {
      @JvmStatic
      val instance: ShopApiService by lazy {

          // the debug server setting switches to the test shop host
          val url = if (DebugSpUtils.DEBUG_URL.value == "http://debug-api.example") {
              "https://test-shop.example"
          } else {
              "https://shop.example"
          }
          YouthApiServiceHelper.create(url, ShopApiService::class.java,
                  object : YouthApiServiceConfig() {
                      // disableProxy is read once when this config object is built, while
                      // skipRequestEncrypt is a getter evaluated on every access, so only the
                      // latter follows later debug toggles.
                      override val disableProxy: Boolean = !DebugSpUtils.DEBUG_ENABLE_PROXY.value
                      override val skipRequestEncrypt: Boolean
                          get() = DebugSpUtils.DEBUG_SKIP_REQUEST_ENCRYPT.value
                      override val needRequestEncryptUrl: List<String> = listOf(url)
                      override val interceptor: List<ShopHeaderInterceptor> = listOf(ShopHeaderInterceptor())
                      override val converterFactory: List<Converter.Factory> = listOf(GsonConverterFactory.create(),
                              ShopApiConverterFactory(YouthApiServiceConfig.safeGson))
                  })
      }

  }

    /**
     * Sends the LiveConfigReq as the request body and emits the response converted to a
     * LiveConfigModel.
     */
    @POST("/live/config")
    fun config(@Body body: LiveConfigReq): Observable<LiveConfigModel>


}
