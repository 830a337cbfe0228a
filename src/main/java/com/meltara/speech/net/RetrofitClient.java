/*
 * Creates Retrofit service interfaces from a base URL and a service interface. Every created
 * service shares this client's Gson, uses 20-second timeouts and a request interceptor, and
 * connects without a proxy. Gson has a custom deserializer for HttpResponse<RetryInstallResult>
 * replies, and one shared instance is available through InstanceHolder.
 */
package com.meltara.speech.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.RetryInstallResult;

import interceptor.RequestInterceptor;

import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Registered for this exact generic type only, so other HttpResponse types use Gson's default
     * handling.
     */
    public Gson gson = new GsonBuilder()
            .registerTypeAdapter(
                    new TypeToken<HttpResponse<RetryInstallResult>>(){}.getType()
                    ,new HttpResponseDeserializer()).create();

    /**
     * The value is in seconds and applies to connect, write and read separately.
     */
    private static final int TIME_OUT = 20;

    public static class InstanceHolder {
        public static final RetrofitClient instance = new RetrofitClient();
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so a caller should keep the returned
     * service rather than create one per request.
     */
    public <T> T createService(String baseUrl, Class<T> clazz) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(
                GsonConverterFactory.create(gson));
        // Answers come on the main thread, as Retrofit's Android platform does on a device.
        retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

        okhttpBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        okhttpBuilder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        okhttpBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS);

        okhttpBuilder.addInterceptor(new RequestInterceptor());

        // NO_PROXY makes connections go direct, ignoring any system proxy setting.
        okhttpBuilder.proxy(Proxy.NO_PROXY);

        Retrofit retrofit = retrofitBuilder
                .client(okhttpBuilder.build())
                .build();
        return retrofit.create(clazz);
    }


    public static class HttpResponseDeserializer implements JsonDeserializer<HttpResponse<RetryInstallResult>>{

        @Override
        public HttpResponse<RetryInstallResult> deserialize(JsonElement json, Type typeOfT,
                                                            JsonDeserializationContext context) {
            HttpResponse<RetryInstallResult> responseData = new HttpResponse<>();
            JsonObject jsonObject = json.getAsJsonObject();
            // The code field is required: if it is missing, get returns null and getAsInt throws.
            responseData.setCode(jsonObject.get("code").getAsInt());
            JsonElement msgElement = jsonObject.get("msg");
            responseData.setMsg(msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString());
            JsonElement dataElement = jsonObject.get("data");
            String data = dataElement == null ? "" : dataElement.toString();
            // Data is read only when the code is 200; otherwise the response carries only the code
            // and msg, with no data.
            if (responseData.getCode() == 200) {
                RetryInstallResult result;
                // A missing data field, or an empty array as in {"code":200,"data":[]}, gives an
                // empty RetryInstallResult instead of null. Any other data is parsed as a
                // RetryInstallResult object.
                if (TextUtils.isEmpty(data) || TextUtils.equals("[]", data)) {
                    result = new RetryInstallResult();
                } else {
                    result = context.deserialize(jsonObject.get("data"), RetryInstallResult.class);
                }
                responseData.setData(result);
            }
            return responseData;
        }
    }
}
