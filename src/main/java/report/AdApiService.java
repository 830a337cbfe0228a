/*
 * Declares the ad server's Retrofit endpoints, each a POST of a map body to a path relative to the
 * base URL the client was created with. Endpoints typed Call<ResponseBody> hand back the raw body
 * for the caller to read; those typed HttpResponse<T> are parsed into the response wrapper with T
 * as its data. Only getAdDetail carries a per-call header.
 */
package report;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.AdCheck;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.LandingSuccess;
import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.meltara.speech.voicereadsdk.bean.resp.LoginResult;
import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;
import com.meltara.speech.voicereadsdk.bean.resp.ReadCheckResult;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The voice ad server's endpoints. Every request is a JSON body built by AdApiClient.buildParams.
 */
public interface AdApiService {

    @POST("sdk/user/login")
    Call<HttpResponse<LoginResult>> login(@Body Map<String, Object> params);

    /**
     * When RequestInterceptor handles this call, a token passed here is kept, since the
     * interceptor adds the stored token only when no Authorization header is present.
     */
    @POST("sdk/advert/detail")
    Call<ResponseBody> getAdDetail(@Header("Authorization") String token, @Body Map<String, Object> params);

    @POST("sdk/advert/check")
    Call<HttpResponse<AdCheck>> checkAd(@Body Map<String, Object> params);

    @POST("sdk/device/report")
    Call<ResponseBody> reportDeviceInfo(@Body Map<String, Object> params);

    /**
     * AdLogReporter calls this when an ad's page is shown, sending logId and tagId merged into the
     * common params.
     */
    @POST("sdk/advert/view")
    Call<ResponseBody> reportAdView(@Body Map<String, Object> params);

    /**
     * AdLogReporter sends a BaseAppInfo bean here, flattened by buildParams to its public instance
     * fields by name.
     */
    @POST("sdk/advert/click")
    Call<ResponseBody> reportAdClick(@Body Map<String, Object> params);

    @POST("sdk/live/nickname")
    Call<ResponseBody> reportLiveNickname(@Body Map<String, Object> params);

    @POST("sdk/live/data")
    Call<HttpResponse<LiveVideoDataInfo>> liveVideoData(@Body Map<String, Object> params);

    /**
     * liveCheck and liveVideoCheck share the LiveCheckResult answer type but post to different
     * paths.
     */
    @POST("sdk/live/check")
    Call<HttpResponse<LiveCheckResult>> liveCheck(@Body Map<String, Object> params);

    @POST("sdk/live/video/check")
    Call<HttpResponse<LiveCheckResult>> liveVideoCheck(@Body Map<String, Object> params);

    @POST("sdk/read/check")
    Call<HttpResponse<ReadCheckResult>> checkRead(@Body Map<String, Object> params);

    @POST("sdk/read/submit")
    Call<HttpResponse<Object>> submitRead(@Body Map<String, Object> params);

    @POST("sdk/landing/start")
    Call<ResponseBody> reportLandingStart(@Body Map<String, Object> params);

    /**
     * AdLogReporter passes the caller's callback straight through, so the caller receives the
     * parsed LandingSuccess or the error.
     */
    @POST("sdk/landing/success")
    Call<HttpResponse<LandingSuccess>> reportLandingSuccess(@Body Map<String, Object> params);

    @POST("sdk/experience/page")
    Call<HttpResponse<ExperienceAdvertPageInfo>> experiencePage(@Body Map<String, Object> params);

    @POST("sdk/experience/check")
    Call<HttpResponse<ExperienceCheckResult>> experienceCheck(@Body Map<String, Object> params);

    @POST("sdk/page/config")
    Call<HttpResponse<PageConfig>> pageConfig(@Body Map<String, Object> params);

    @POST("sdk/task/picture")
    Call<HttpResponse<Object>> uploadPicture(@Body Map<String, Object> params);

    @POST("sdk/question/answer")
    Call<ResponseBody> answerQuestion(@Body Map<String, Object> params);

    @POST("sdk/video/complete")
    Call<ResponseBody> reportVideoComplete(@Body Map<String, Object> params);

    /**
     * EventTracker's default callback posts every tracked event here and ignores the answer.
     */
    @POST("sdk/event")
    Call<ResponseBody> reportEvent(@Body Map<String, Object> params);

    /**
     * AdLogReporter's log kinds all share this endpoint and are told apart by the type field: 1
     * for error codes, 2 for reward lists, and a caller-chosen code otherwise.
     */
    @POST("sdk/log")
    Call<ResponseBody> uploadLog(@Body Map<String, Object> params);
}
