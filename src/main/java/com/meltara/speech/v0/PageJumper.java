package com.meltara.speech.v0;

import android.content.Context;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.resp.OverPageResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

/**
 * What the end page's button does.
 */
public final class PageJumper {

    private PageJumper() {
    }

    /**
     * jumpType 1: open the app if installed, else install it if downloaded, else download it.
     * Otherwise: open the jump address (or the ad's landing page) in the SDK's web page.
     */
    public static void jump(Context context, DownloadStateManager downloader, OverPageResult result, SingleAdDetailResult ad) {
        if (result != null && result.jumpType == 1) {
            if (downloader.isInstalled()) {
                AppLauncher.launch(context, ad.packageName);
            } else if (downloader.isDownloaded()) {
                downloader.install();
            } else if (!downloader.isDownloadStarted()) {
                downloader.startDownload(ad, true);
            }
            return;
        }
        String url = result != null && !TextUtils.isEmpty(result.jumpUrl) ? result.jumpUrl : ad.landingUrl;
        if (!TextUtils.isEmpty(url)) {
            SpeechWebViewActivity.start(context, url, ad, null, true);
        }
    }
}
