package com.meltara.speech.net;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.constant.VoiceConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the server's envelope: code 200 hands data to onSuccess (which passes it on to
 * onResult); any other code, an HTTP error or a network failure goes to onError.
 */
public abstract class ResultCallback<T> implements Callback<HttpResponse<T>> {

    public void onSuccess(T data) {
        onResult(data);
    }

    public void onResult(T data) {
    }

    public void onError(ErrorInfo errorInfo) {
    }

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        HttpResponse<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError(new ErrorInfo(response.code(), response.message()));
        } else if (body.getCode() != 200) {
            onError(new ErrorInfo(body.getCode(), body.getMsg()));
        } else {
            onSuccess(body.getData());
        }
    }

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable t) {
        onError(new ErrorInfo(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG, t));
    }
}
