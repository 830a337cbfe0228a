/*
 * Reads the ad from the "data" extra, makes a DownloadStateManager from its ad, log and package
 * ids, and builds the card in code through buildContent, which the sheet subclass wraps. The
 * package-private start takes the page class, so subclasses reuse the same extras. On each tap the
 * download button picks one of three actions: open when installed, install when downloaded,
 * otherwise start the download.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

/**
 * The advertised app's card: name, version, developer, links to its privacy policy and
 * permissions, and a download button.
 */
public class SpeechVoiceAppInfoActivity extends BaseActivity2 {

    public SingleAdDetailResult adDetail;
    public DownloadStateManager downloader;
    public TextView downloadButton;

    public static void start(Context context, SingleAdDetailResult ad, String overPageData, boolean showDownload) {
        start(context, SpeechVoiceAppInfoActivity.class, ad, overPageData, showDownload);
    }

    static void start(Context context, Class<?> page, SingleAdDetailResult ad, String overPageData, boolean showDownload) {
        Intent intent = new Intent(context, page);
        intent.putExtra("data", ad);
        intent.putExtra("overPageData", overPageData);
        intent.putExtra("showDownload", showDownload);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the intent carries "data", as both start methods put it; the next line
        // dereferences adDetail.
        adDetail = getIntent().getParcelableExtra("data");
        downloader = DownloadStateManager.create(this, adDetail.adId, adDetail.logId, adDetail.packageName);
        setContentView(buildContent());
    }

    public View buildContent() {
        // An ad without app info gets an empty one, so each text below falls back: the name to
        // adName, version and developer to empty, and the button to 立即下载.
        SingleAdDetailResult.AdvertAppInfo info = adDetail.advertAppInfo != null ? adDetail.advertAppInfo : new SingleAdDetailResult.AdvertAppInfo();
        LinearLayout column = UiBuilder.column(this);
        column.setBackgroundColor(Color.WHITE);
        int padding = UiBuilder.dp(this, 24);
        // The top padding is twice the side padding; 24dp on the sides gives 48dp on top.
        column.setPadding(padding, padding * 2, padding, padding);
        XzVoiceRoundImageView icon = new XzVoiceRoundImageView(this);
        int size = UiBuilder.dp(this, 72);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        ImageLoader.getInstance().loadImage(this, adDetail.iconUrl, icon);
        String name = !TextUtils.isEmpty(info.appName) ? info.appName : adDetail.adName;
        column.addView(UiBuilder.text(this, name == null ? "" : name, 18, Color.parseColor("#333333")), UiBuilder.wrap(UiBuilder.dp(this, 12)));
        column.addView(UiBuilder.text(this, "版本：" + nonNull(info.appVersion), 14, Color.parseColor("#666666")), UiBuilder.wrap(UiBuilder.dp(this, 8)));
        column.addView(UiBuilder.text(this, "开发者：" + nonNull(info.developer), 14, Color.parseColor("#666666")), UiBuilder.wrap(UiBuilder.dp(this, 4)));
        TextView privacy = UiBuilder.text(this, "隐私政策", 14, Color.parseColor("#1E88E5"));
        // The web page gets the ad, its button text and the title 隐私政策, so a download can be
        // started from there too.
        privacy.setOnClickListener(v -> SpeechWebViewActivity.start(this, info.privacyAgreement, adDetail, info.downloadButtonText, "隐私政策", true));
        // Hidden when there is no link, so the click above only fires with a privacy URL present.
        privacy.setVisibility(TextUtils.isEmpty(info.privacyAgreement) ? View.GONE : View.VISIBLE);
        column.addView(privacy, UiBuilder.wrap(UiBuilder.dp(this, 12)));
        TextView permissions = UiBuilder.text(this, "权限信息", 14, Color.parseColor("#1E88E5"));
        // Opens the permission list with its title row shown and no download button.
        permissions.setOnClickListener(v -> SpeechVoiceAppPermissionActivity.start(this, adDetail, false, false));
        column.addView(permissions, UiBuilder.wrap(UiBuilder.dp(this, 8)));
        downloadButton = UiBuilder.button(this, TextUtils.isEmpty(info.downloadButtonText) ? "立即下载" : info.downloadButtonText);
        downloadButton.setOnClickListener(v -> {
            // The checks run in this order on every tap, so an app installed after its download
            // opens instead of being installed again.
            if (downloader.isInstalled()) {
                downloader.openApp();
            } else if (downloader.isDownloaded()) {
                downloader.install();
            } else {
                downloader.startDownload(adDetail, true);
            }
        });
        // Shown when the extra is missing, unlike the permission page, whose button is hidden by
        // default.
        downloadButton.setVisibility(getIntent().getBooleanExtra("showDownload", true) ? View.VISIBLE : View.GONE);
        column.addView(downloadButton, UiBuilder.wrap(UiBuilder.dp(this, 24)));
        return column;
    }

    /**
     * Keeps the labels clean: concatenating null would print the word null after 版本： or 开发者：.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
