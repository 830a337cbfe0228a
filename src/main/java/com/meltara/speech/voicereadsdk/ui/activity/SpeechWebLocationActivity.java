/*
 * Hosts an ad's landing page in a WebView with JavaScript and DOM storage on. A JsBridge is
 * exposed as VoiceJsBridge, and its host is a WebLocationHost wrapping this activity. Events go
 * back to the page through callJs, which calls window.onVoiceEvent only if the page defines it.
 * Download state reaches a DownloadStatusListener and an inline listener that forwards each start
 * and completion to apkChecker, which the WebView's ApkDownloadListener also holds. A one-second
 * CountdownTimer sends stayTime, the whole seconds since stayStart. closeVoice fades an overlay,
 * and restartTimer resets the count. Back walks the web history first, then closes the page
 * through closePage.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltara.speech.base.BaseAppCompatActivity;
import com.meltara.speech.click.ApkDownloadListener;
import com.meltara.speech.click.DownloadStatusListener;
import com.meltara.speech.click.ResetAnimationListener;
import com.meltara.speech.click.WebLocationHost;
import com.meltara.speech.util.DownloadChecker;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.CountdownTimer;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.v0.GsonHolder;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import org.json.JSONException;
import org.json.JSONObject;

import voice.bridge.JsBridge;

/**
 * An ad's web landing page, run by its script through JsBridge: the page is told about downloads,
 * installs and how long the user has stayed ("stayTime", once a second).
 */
public class SpeechWebLocationActivity extends BaseAppCompatActivity {

    public SingleAdDetailResult adDetail;
    public WebView webView;
    /**
     * Starts as the "url" extra and is then replaced after each finished page load.
     */
    public String currentUrl;
    public DownloadStateManager downloader;
    /**
     * Shared by the WebView's download listener and the inline download state listener added in
     * onCreate.
     */
    public final DownloadChecker apkChecker = new DownloadChecker();
    public JsBridge bridge;
    /** After an app ad's download, go back to the page's first address. */
    public boolean needGoBack = true;
    public boolean downloading;
    public boolean voiceClosed;
    /** Opened as the ad itself: leaving it closes the ad. */
    public boolean isAdEntry;
    public View animView;
    public TextView voiceButton;
    /**
     * Ticks every 1000 ms once started, and is cancelled in onDestroy.
     */
    public final CountdownTimer stayTimer = new CountdownTimer(1000);
    /**
     * An elapsedRealtime base, so the stay count is not affected by changes to the wall clock.
     */
    public long stayStart;

    /**
     * Puts the URL, the ad, overPageData and the entry flag in the intent. A non-activity context
     * gets FLAG_ACTIVITY_NEW_TASK, which the platform requires to start an activity from outside a
     * task.
     */
    public static void start(Context context, String url, SingleAdDetailResult ad, String overPageData, boolean isAdEntry) {
        Intent intent = new Intent(context, SpeechWebLocationActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("data", ad);
        intent.putExtra("overPageData", overPageData);
        intent.putExtra("extra_call_ad_show", isAdEntry);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Serialises data with the shared Gson instance and passes the JSON to callJs as the event's
     * argument.
     */
    public static void callJsWithData(SpeechWebLocationActivity activity, String method, Object data) {
        activity.callJs(method, GsonHolder.GSON.toJson(data));
    }

    /**
     * Stores the flag and returns it, so a caller can set and test it in one expression.
     */
    public static boolean setDownloading(SpeechWebLocationActivity activity, boolean downloading) {
        activity.downloading = downloading;
        return downloading;
    }

    /**
     * Also hides the voice button when closed and shows it otherwise. The null check covers a call
     * made before onCreate has built the button.
     */
    public static boolean setVoiceClosed(SpeechWebLocationActivity activity, boolean closed) {
        activity.voiceClosed = closed;
        if (activity.voiceButton != null) {
            activity.voiceButton.setVisibility(closed ? View.GONE : View.VISIBLE);
        }
        return closed;
    }

    /**
     * An ad entry finishes every activity on the stack and so ends the ad; otherwise only this
     * page closes.
     */
    public static void closePage(SpeechWebLocationActivity activity) {
        if (activity.isAdEntry) {
            ActivityStack.InstanceHolder.instance.finishAll();
        } else {
            activity.finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        adDetail = intent.getParcelableExtra("data");
        // Defaults to false, so a page started without the flag closes only itself.
        isAdEntry = intent.getBooleanExtra("extra_call_ad_show", false);
        // The download is keyed by the ad's id, log id and package name, so the "data" extra must
        // be present.
        downloader = DownloadStateManager.create(this, adDetail.adId, adDetail.logId, adDetail.packageName);

        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Keeps the address of the last finished load, including redirects and links
                // followed inside the page.
                currentUrl = url;
            }
        });
        webView.setDownloadListener(new ApkDownloadListener(this, apkChecker));
        bridge = new JsBridge(this, adDetail, intent.getStringExtra("overPageData"), downloader, webView);
        bridge.host = new WebLocationHost(this);
        // An injected object only appears in pages loaded after it is added, which is why this
        // comes before loadUrl below.
        webView.addJavascriptInterface(bridge, "VoiceJsBridge");
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // A translucent overlay that stays hidden until closeVoice fades it; restartTimer hides it
        // again.
        animView = new View(this);
        animView.setBackgroundColor(Color.parseColor("#33000000"));
        animView.setVisibility(View.GONE);
        root.addView(animView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        voiceButton = UiBuilder.text(this, "关闭语音", 13, Color.WHITE);
        voiceButton.setBackground(UiBuilder.round(Color.parseColor("#80000000"), UiBuilder.dp(this, 14)));
        int margin = UiBuilder.dp(this, 12);
        voiceButton.setPadding(margin, margin / 2, margin, margin / 2);
        voiceButton.setOnClickListener(v -> closeVoice());
        FrameLayout.LayoutParams voiceParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        // Places the button at the top right, 48 dp down, because the top margin is four times the
        // 12 dp margin.
        voiceParams.setMargins(margin, margin * 4, margin, margin);
        root.addView(voiceButton, voiceParams);
        setContentView(root);

        downloader.addStateListener(new DownloadStatusListener(this));
        // Forwards download start and completion, with the save path, to apkChecker. Progress and
        // install results are ignored here.
        downloader.addStateListener(new DownloadStateManager.StateListener() {
            @Override
            public void onComplete() {
                apkChecker.onComplete(downloader.getSavePath());
            }

            @Override
            public void onStart() {
                apkChecker.onStart(downloader.getSavePath());
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onInstallResult(String savePath) {
            }
        });

        // The first address is loaded only after the bridge is added, so the first page can
        // already call it.
        currentUrl = intent.getStringExtra("url");
        webView.loadUrl(currentUrl);
        // Stay counting starts at creation. This also hides the overlay, which is already gone at
        // this point.
        restartTimer();
    }

    /** Fades the page for a moment, then stops the voice and restarts the stay time. */
    public void closeVoice() {
        // Fades the overlay from opaque to clear over 300 ms, and ResetAnimationListener receives
        // this activity for the end of the fade.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300L);
        animation.setAnimationListener(new ResetAnimationListener(this));
        // The overlay is made visible first, because an animation on a GONE view is not drawn.
        animView.setVisibility(View.VISIBLE);
        animView.startAnimation(animation);
    }

    /** Counts the stay from now and tells the page every second. */
    public void restartTimer() {
        animView.setVisibility(View.GONE);
        // Each restart moves the base to now, so the count starts again from 0.
        stayStart = SystemClock.elapsedRealtime();
        // For example, 65 500 ms after the restart the page receives stayTime 65, because integer
        // division drops the remainder.
        stayTimer.start(() -> callJs("stayTime", String.valueOf((SystemClock.elapsedRealtime() - stayStart) / 1000)));
    }

    /** Calls the page's window.onVoiceEvent(method, data); data is JSON or absent. */
    public void callJs(String method, String data) {
        // quote escapes the method as a JavaScript string literal, but data is inserted raw and
        // must already be valid JavaScript such as JSON. For example, callJs("stayTime", "5") runs
        // window.onVoiceEvent&&window.onVoiceEvent("stayTime",5).
        String script = "javascript:window.onVoiceEvent&&window.onVoiceEvent(" + JSONObject.quote(method)
                + (data == null ? "" : "," + data) + ")";
        // The return value is not needed, so no result callback is passed.
        webView.evaluateJavascript(script, null);
    }

    /** Before the bridge loads another address in this page. */
    public void prepareReload() {
        // Stops the current load so it cannot finish over the new address. Clearing needGoBack
        // skips the return to the first address after a download.
        webView.stopLoading();
        needGoBack = false;
    }

    /** The page's settings: {"backgroundColor":"#ffffff","needGoBack":false,"showVoiceButton":true}. */
    public void applyWebConfig(String config) {
        try {
            // Malformed JSON and any IllegalArgumentException are caught below, and then every
            // setting stays unchanged.
            JSONObject object = new JSONObject(config);
            final String color = object.optString("backgroundColor");
            // Missing keys keep the current state: showVoiceButton defaults to the opposite of
            // voiceClosed, and needGoBack keeps its value.
            final boolean showVoice = object.optBoolean("showVoiceButton", !voiceClosed);
            needGoBack = object.optBoolean("needGoBack", needGoBack);
            // View changes are posted to the UI thread so this works when called from any thread;
            // needGoBack is set directly on the calling thread.
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(color)) {
                    try {
                        // A colour that Color.parseColor cannot read is ignored, and the previous
                        // background stays.
                        webView.setBackgroundColor(Color.parseColor(color));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                voiceButton.setVisibility(showVoice ? View.VISIBLE : View.GONE);
            });
        } catch (JSONException | IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // The web history is walked back first, and only at its start does back close the page
        // through closePage.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closePage(this);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the WebView is destroyed, so no tick can call
        // evaluateJavascript on a destroyed view.
        stayTimer.cancel();
        webView.destroy();
        super.onDestroy();
    }
}
