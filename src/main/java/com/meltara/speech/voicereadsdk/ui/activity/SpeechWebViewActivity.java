/*
 * Shows a URL in a WebView built in code, inside a vertical column with an optional back-and-title
 * bar above it and an optional download button below it. Callers go through start, which packs the
 * url, ad, button text, title and hide flag into the Intent that onCreate reads back. Other extras
 * make the window transparent, anchor a shorter window to the bottom, drop the bar, or make back
 * close every tracked activity. With an ad, a single DownloadStateManager is shared by the page's
 * JavaScript bridge and the download button. Back walks the WebView's history before it leaves the
 * page.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.DeviceIdUtils;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import voice.bridge.JsBridge;

/**
 * A web page of an ad (its H5 selling point, its privacy policy, a page its landing page opens),
 * with an optional title bar and download button.
 */
public class SpeechWebViewActivity extends BaseActivity2 {

    public SingleAdDetailResult adDetail;
    public WebView webView;
    public TextView titleView;
    public TextView downloadButton;
    public DownloadStateManager downloader;
    /** Opened as the ad itself: closing it closes the ad. */
    public boolean isAdEntry;

    /**
     * Sets only url and ad; with no "hindDownloadButton" extra, onCreate's default of true keeps
     * the download button hidden.
     */
    public static Intent createIntent(Context context, String url, SingleAdDetailResult ad) {
        Intent intent = new Intent(context, SpeechWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("data", ad);
        return intent;
    }

    public static void start(Context context, String url, SingleAdDetailResult ad, String downloadButtonText, boolean hideDownloadButton) {
        start(context, url, ad, downloadButtonText, null, hideDownloadButton);
    }

    public static void start(Context context, String url, SingleAdDetailResult ad, String downloadButtonText, String title, boolean hideDownloadButton) {
        Intent intent = createIntent(context, url, ad);
        intent.putExtra("DownloadButtonText", downloadButtonText);
        intent.putExtra("title", title);
        intent.putExtra("hindDownloadButton", hideDownloadButton);
        // A non-Activity context has no task of its own to start into, and Android requires
        // FLAG_ACTIVITY_NEW_TASK before startActivity accepts it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        adDetail = intent.getParcelableExtra("data");
        isAdEntry = intent.getBooleanExtra("extra_call_ad_show", false);
        boolean transparent = intent.getBooleanExtra("extra_transparent", false);
        float proportion = intent.getFloatExtra("extra_window_height_proportion", 1f);
        if (transparent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only a fraction strictly between 0 and 1 resizes the window; the default 1, zero or a
        // negative value keep it full height. Example: a 2000 px screen with 0.6 gives a 1200 px
        // window pinned to the bottom.
        if (proportion > 0f && proportion < 1f) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.height = (int) (DeviceIdUtils.getScreenHeight(this) * proportion);
            attributes.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(attributes);
        }

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // When this extra is true the bar is never built and titleView stays null, which the
        // chrome client checks before using it.
        if (!intent.getBooleanExtra("extra_hint_title_view", false)) {
            LinearLayout bar = new LinearLayout(this);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(Color.WHITE);
            TextView back = UiBuilder.text(this, "‹", 28, Color.parseColor("#333333"));
            back.setPadding(UiBuilder.dp(this, 16), 0, UiBuilder.dp(this, 16), 0);
            back.setOnClickListener(v -> onBackPressed());
            bar.addView(back);
            // The title extra may be null here; in that case the page's own title fills the view
            // once it arrives.
            titleView = UiBuilder.text(this, intent.getStringExtra("title"), 17, Color.parseColor("#333333"));
            bar.addView(titleView, new LinearLayout.LayoutParams(0, UiBuilder.dp(this, 48), 1f));
            column.addView(bar);
        }
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title passed by the caller always wins, because the page title is only used
                // while the Intent's title is empty.
                if (titleView != null && TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    titleView.setText(title);
                }
            }
        });
        // A height of 0 with weight 1 lets the WebView take all the space the bar and the button
        // leave.
        column.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Without an ad there is no downloader, bridge or button, so onDownloadClick can only run
        // when one exists.
        if (adDetail != null) {
            downloader = DownloadStateManager.create(this, adDetail.adId, adDetail.logId, adDetail.packageName);
            // The page's scripts reach the bridge as window.VoiceJsBridge, and it works on the
            // same downloader as the button.
            webView.addJavascriptInterface(new JsBridge(this, adDetail, null, downloader, webView), "VoiceJsBridge");
            // The default here is true, so the button only appears when the caller explicitly
            // passed false.
            if (!intent.getBooleanExtra("hindDownloadButton", true)) {
                String text = intent.getStringExtra("DownloadButtonText");
                downloadButton = UiBuilder.button(this, TextUtils.isEmpty(text) ? "立即下载" : text);
                downloadButton.setOnClickListener(v -> onDownloadClick());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiBuilder.dp(this, 48));
                int margin = UiBuilder.dp(this, 12);
                params.setMargins(margin, margin, margin, margin);
                column.addView(downloadButton, params);
            }
        }
        setContentView(column);
        String url = intent.getStringExtra("url");
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Opens the app when installed, installs it when downloaded, or downloads it. */
    public void onDownloadClick() {
        // Installed is checked first, so an installed app is opened even if its package file is
        // also downloaded.
        if (downloader.isInstalled()) {
            downloader.openApp();
        } else if (downloader.isDownloaded()) {
            downloader.install();
        } else {
            // The installer opens once the file is down.
            downloader.rewardCallback = downloader::install;
            downloader.startDownload(adDetail, true);
            // Hidden once the download starts, so a second tap cannot start another one; nothing
            // in this class shows it again.
            downloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (isAdEntry) {
            // Ends every activity ActivityStack tracks, not only this page.
            ActivityStack.InstanceHolder.instance.finishAll();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
