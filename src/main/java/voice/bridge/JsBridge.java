/*
 * Exposes methods to JavaScript in an ad WebView so the page can read ad details, tokens and
 * reward amounts, open related activities, drive the app download and install, and report reward
 * and close events back to the host app. State comes from the constructor fields plus host, which
 * only the location-page calls use and which they skip while it is null. JavaScript interface
 * methods run on a WebView background thread rather than the UI thread, so several calls that
 * touch views or listeners are posted to mainHandler.
 */
package voice.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.meltara.speech.click.WebLocationHost;
import com.meltara.speech.net.CommonParams;
import com.meltara.speech.v0.ActivityHelper;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.v0.GsonHolder;
import com.meltara.speech.v0.InstallChecker;
import com.meltara.speech.v0.RewardVerifier;
import com.meltara.speech.v0.SpUtils;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.SaFormater;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppInfoActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppInfoStyle3Activity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppPermissionActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import voice.ad.VoiceAdManager;
import voice.codec.StringCodec;
import voice.route.ActivityRouter;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    public Activity activity;
    public SingleAdDetailResult adDetail;
    public Host host;
    public String overPageData;
    /**
     * Starts false in the constructor and is set by the first onAdSuccess call, so later calls on
     * the same bridge are ignored.
     */
    public boolean adSucceeded;
    public DownloadStateManager downloader;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread the
     * JavaScript call arrived on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WebView webView;

    public JsBridge(Activity activity, SingleAdDetailResult result, String overPageData, DownloadStateManager downloader, WebView webView) {
        adSucceeded = false;

        this.activity = activity;
        this.adDetail = result;
        this.overPageData = overPageData;
        this.downloader = downloader;
        this.webView = webView;
    }

    /**
     * A color string that Color.parseColor rejects is caught and logged, so a bad value from the
     * page leaves the window background unchanged.
     */
    private void setWindowBackground(String color) {
        try {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void setWebViewBackground(String color) {
        try {
            webView.setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the verification to the listener held by the VoiceAdManager singleton and adds this
     * ad's multiple-reward flag; nothing happens while no listener is registered.
     */
    private void notifyRewardVerify(String verifyInfo, float rewardAmount, int type) {
        VoiceAdListener callback = VoiceAdManager.InstanceHolder.instance.listener;
        if (callback != null) {
            callback.onRewardVerify(verifyInfo, rewardAmount, type, adDetail.isMultipleReward()/*当前激励翻倍*/);
        }
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    /**
     * The result code is set before finishing so the activity that launched this one receives it.
     */
    @JavascriptInterface
    public void finish(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }

    @JavascriptInterface
    public String getToken() {
        return SpUtils.getToken();
    }

    @JavascriptInterface
    public String getTagId() {
        return adDetail.tagId;
    }

    @JavascriptInterface
    public String getLogId() {
        return adDetail.logId;
    }

    @JavascriptInterface
    public String getDetailsData() {
        // Returns the ad's raw server payload when one was kept; otherwise the parsed adDetail is
        // serialized with the shared Gson instance.
        if (TextUtils.isEmpty(adDetail.rawData)) {
            return GsonHolder.GSON.toJson(adDetail);
        } else {
            return adDetail.rawData;
        }
    }

    @JavascriptInterface
    public int getToolBarHeight() {
        return ActivityHelper.getToolBarHeight(activity);
    }

    @JavascriptInterface
    public String getCommonParams() {
        CommonParams params = CommonParams.buildCommonParams().request;
        return GsonHolder.GSON.toJson(params);
    }

    @JavascriptInterface
    public String getRewardInfo(float singleReward, int styleType) {
        // The per-ad reward map and reward config are passed through to RewardCache, which decides
        // the lookup order and caching.
        AdReward reward = RewardCache.getReward(adDetail.rewardMap, adDetail.rewardConfig, singleReward, styleType, adDetail.isMultipleReward());
        return GsonHolder.GSON.toJson(reward);
    }

    /**
     * 获取额外信息
     */
    @JavascriptInterface
    public String getOverPageData() {
        // A null value is mapped to an empty string, so the page never receives null from this
        // call.
        return overPageData == null ? "" : overPageData;
    }

    @JavascriptInterface
    public String getTrackId() {
        return SpUtils.getTrackId();
    }

    /**
     * Parses source as a JSON object of string pairs and returns SaFormater.toSortedQuery of that
     * map. If parsing fails, the inner catch logs the error and the map stays null but is still
     * passed on. Any exception from the formatter makes the method return source unchanged. A null
     * source returns null.
     */
    @JavascriptInterface
    public String format1(String source) {
        if (source == null) return null;
        try {
            Map<String, String> nameValuePair = null;
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            try {
                nameValuePair = GsonHolder.GSON.fromJson(source, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return SaFormater.toSortedQuery(nameValuePair);
        } catch (Exception e) {

        }
        return source;
    }

    /**
     * Returns SaFormater.md5Hex of source, or source itself if that call throws; a null source
     * returns null.
     */
    @JavascriptInterface
    public String format2(String source) {
        if (source == null) return null;
        try {
            return SaFormater.md5Hex(source);
        } catch (Exception e) {

        }
        return source;
    }

    /**
     * Turns the URL-safe characters back into the standard ones, so "a-b_" becomes "a+b/". It then
     * pads the result with SaFormater.padBase64 and passes it to StringCodec.decode. On any
     * exception the original source is returned.
     */
    @JavascriptInterface
    public String format3(String source) {
        if (source == null) return source;
        try {
            return StringCodec.decode(SaFormater.padBase64(source.replace("-", "+").replace("_", "/")));
        } catch (Exception e) {

        }
        return source;
    }

    @JavascriptInterface
    public void gotoInteractLandingPage() {
        // The display mode comes from the launching intent's extra_display_mode extra and defaults
        // to 0 when that extra is absent.
        ActivityRouter.startLandingPage(activity, adDetail, null, activity.getIntent().getIntExtra("extra_display_mode", 0));
    }

    @JavascriptInterface
    public void showPrivacyActivity() {
        // Nothing opens when the ad has no app info, because both the privacy URL and the button
        // text are read from it.
        if (adDetail.advertAppInfo == null) return;
        SpeechWebViewActivity.start(activity,
                adDetail.advertAppInfo.privacyAgreement,
                adDetail,
                adDetail.advertAppInfo.downloadButtonText,
                "隐私政策"/*privacyPolicyTitle*/, false);
    }

    @JavascriptInterface
    public void showAdAppInfo() {
        if (adDetail.advertAppInfo == null) return;
        // Show type 2 selects the Style3 app info screen; every other value uses the default
        // screen.
        if (adDetail.advertAppInfo.advertAppInfoShowType == 2) {
            SpeechVoiceAppInfoStyle3Activity.start(activity, adDetail, null, true);
        } else {
            SpeechVoiceAppInfoActivity.start(activity, adDetail, null, true);
        }
    }

    /**
     * 显示申请权限页面
     */
    @JavascriptInterface
    public void showPermissionActivity() {
        SpeechVoiceAppPermissionActivity.start(activity, adDetail, false, true);
    }

    @JavascriptInterface
    public void showNewWebActivity(String data) {
        try {
            // data must be a JSON object with a url field. Invalid JSON or a missing url throws
            // JSONException, which is logged, and no activity starts.
            JSONObject obj = new JSONObject(data);
            Intent intent = new Intent(activity, SpeechWebViewActivity.class);
            intent.putExtra("data", adDetail);
            intent.putExtra("url", obj.getString("url"));
            intent.putExtra("title", obj.optString("title"));
            // The download button is hidden unless the page sends isHideDownloadButton as false.
            intent.putExtra("hindDownloadButton", obj.optBoolean("isHideDownloadButton", true));
            intent.putExtra("DownloadButtonText", obj.optString("downloadButtonText"));
            intent.putExtra("extra_transparent", obj.optBoolean("isTransparent", false));
            intent.putExtra("extra_hint_title_view", obj.optBoolean("isHideTitleBar", false));
            // windowHeightProportion is optional and defaults to 1; a value of 0.5 is passed on as
            // 0.5f.
            intent.putExtra("extra_window_height_proportion", (float) (obj.has("windowHeightProportion") ? obj.getDouble("windowHeightProportion") : 1));
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void reloadUrl(String data) {
        // Posted to the main thread because it changes the host activity's WebView. host is cast
        // to WebLocationHost, so a host of another type would throw ClassCastException.
        // prepareReload runs before loadUrl, and currentUrl is then set to the new address.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (host != null) {
                    SpeechWebLocationActivity locationActivity = ((WebLocationHost) host).activity;
                    locationActivity.prepareReload();
                    locationActivity.webView.loadUrl(data);
                    locationActivity.currentUrl = data;
                }
            }
        });
    }

    @JavascriptInterface
    public boolean checkAppDownload(String trackId) {
        return downloader.isDownloaded();
    }

    @JavascriptInterface
    public boolean isStartDownload() {
        return downloader.isDownloadStarted();
    }

    @JavascriptInterface
    public void startDownloadTask(String urlContent, String packageName, String appName, String md5) {
        startDownloadTask(urlContent, packageName, appName, md5, adDetail.tagId);
    }

    @JavascriptInterface
    public void startDownloadTask(String urlContent, String packageName, String appName, String md5, String tagId) {
        // The download is started for this bridge's adDetail through the DownloadStateManager
        // passed to the constructor.
        downloader.startDownload(adDetail, true);
    }

    @JavascriptInterface
    public boolean installApk(String pName, String packageNames) {
        return installApk(pName, packageNames, adDetail.logId);
    }

    @JavascriptInterface
    public boolean installApk(String pName, String packageNames, String logId) {
        return installApk(pName, packageNames, logId, adDetail.tagId);
    }

    /**
     * Installs only when the file has finished downloading and the app is not yet installed, then
     * returns true; otherwise returns false. The shorter overloads fill logId and tagId from
     * adDetail.
     */
    @JavascriptInterface
    public boolean installApk(String pName, String packageNames, String logId, String tagId) {
        if (!downloader.isInstalled() && downloader.isDownloaded()) {
            downloader.install();
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void startH5DownloadTask(String url) {
        // An already downloaded package is installed directly; otherwise the url is opened in
        // SpeechWebViewActivity.
        if (downloader.isDownloaded()) {
            downloader.install();// 安装
        } else {
            SpeechWebViewActivity.start(activity, url, adDetail, null, true);
        }
    }

    @JavascriptInterface
    public boolean checkInstallApk(String packageName) {
        return InstallChecker.isInstalled(activity, packageName);
    }

    @JavascriptInterface
    public void onRewardVerify(String logId, float rewardAmount) {
        // The type defaults to 1 when the page omits it.
        onRewardVerify(logId, rewardAmount, 1);
    }

    @JavascriptInterface
    public void onRewardVerify(String logId, float rewardAmount, int type) {
        // The listener call is queued on the main thread, so it runs after this JavaScript call
        // has returned.
        mainHandler.post(() -> notifyRewardVerify(logId, rewardAmount, type));
    }

    @JavascriptInterface
    public void onAdSuccess() {
        if (!adSucceeded) {
            // The report is queued first and the flag is set right after on the calling thread, so
            // a repeat call after this one does not queue a second report.
            mainHandler.post(() -> reportAdLog());
            adSucceeded = true;
        }
    }

    @JavascriptInterface
    public void onAdClose() {
        // Closing the ad asks ActivityStack to finish all the activities it tracks, not only this
        // one.
        mainHandler.post(JsBridge::resetAdState);
    }

    public static void resetAdState() {
        ActivityStack.InstanceHolder.instance.finishAll();
    }

    private void reportAdLog() {
        if (VoiceAdManager.InstanceHolder.instance.listener != null) {
            // Grants the reward through RewardVerifier with this ad's log ids and icpmOne, but
            // only while a listener is registered.
            RewardVerifier.grantRewardOnce(adDetail.logId, adDetail.openLogId, adDetail.icpmOne, false);
        }
    }

    @JavascriptInterface
    public void closeCurrentUI() {
        // Posted to the main thread and skipped while host is null; host is cast to
        // WebLocationHost the same way as in reloadUrl.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (host != null) {
                    SpeechWebLocationActivity.closePage(((WebLocationHost) host).activity);
                }
            }
        });
    }

    @JavascriptInterface
    public void setWindowBackgroundColor(String color) {
        // The window check happens on the calling thread, and the color is parsed and applied
        // later on the main thread.
        if (activity.getWindow() != null) {
            mainHandler.post(() -> setWindowBackground(color));
        }
    }

    @JavascriptInterface
    public void setWebViewBackgroundColor(String color) {
        if (webView != null) {
            mainHandler.post(() -> setWebViewBackground(color));
        }
    }

    @JavascriptInterface
    public void webConfig(String config) {
        // Runs on the calling JavaScript thread and hands the config string to the host activity
        // unchanged.
        if (host != null) {
            ((WebLocationHost) host).activity.applyWebConfig(config);
        }
    }

    @JavascriptInterface
    public void launchApp(boolean isSelfSchema, String packageName, String schemeUrl) {
        // With isSelfSchema, the scheme URL is first opened through ACTION_VIEW. If that throws,
        // for example because no activity handles the scheme, it falls back to the package's
        // launch intent. Without isSelfSchema the launch intent is used directly, and a package
        // with no launch intent makes the method return without doing anything.
        Intent launchIntent = null;
        if (isSelfSchema) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK starts the target app in its own task rather than on top
                // of this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(schemeUrl));
                activity.startActivity(intent);
                return;
            } catch (Throwable e) {
                launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent == null) return;
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null) return;
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(launchIntent);
    }

    @JavascriptInterface
    public void rewardSuccess(String json) {
    }

    /**
     * Holder type for the page's host; the bridge casts it to WebLocationHost before using it.
     */
    public interface Host {
    }
}
