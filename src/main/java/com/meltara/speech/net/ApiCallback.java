/*
 * Turns a Retrofit raw response into exactly one of two outcomes. onSuccess receives the body text
 * when the HTTP call succeeded and its JSON code is 200. In every other case onError receives an
 * ErrorInfo.
 */
package com.meltara.speech.net;

import com.meltara.speech.voicereadsdk.constant.VoiceConstant;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback implements Callback<ResponseBody> {

    public abstract void onSuccess(String responseStr);

    public abstract void onError(ErrorInfo errorInfo);

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onError(new ErrorInfo(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG,t));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                String responseStr = response.body().string();
                JSONObject jsonObject = new JSONObject(responseStr);
                // A body with no code field gives optInt 0, which is not 200, so it ends in
                // onError with code 0 and the body's msg.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code != 200) {
                    onError(new ErrorInfo(code, msg));
                    return;
                }
                onSuccess(responseStr);
            } catch (IOException | JSONException e) {
                onError(new ErrorInfo(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG,e));
            }

        } else {
            // HTTP errors pass on the status code and reason phrase, for example 404 and its
            // message.
            onError(new ErrorInfo(response.code(), response.message()));
        }
    }
}
