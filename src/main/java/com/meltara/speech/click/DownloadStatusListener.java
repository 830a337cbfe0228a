/*
 * Relays download state for the ad shown in the web page to the page's JavaScript. Each progress
 * update and the completion are sent as a download_result event carrying the ad name, package,
 * progress text and a done flag; completion always sends "100". The install result sends the saved
 * path as install_result, and onStart does nothing.
 */
package com.meltara.speech.click;

import android.text.TextUtils;

import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.voicereadsdk.bean.WebDownloadInfoBean;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;

public class DownloadStatusListener implements DownloadStateManager.StateListener {
    public final SpeechWebLocationActivity activity;

    public DownloadStatusListener(SpeechWebLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        WebDownloadInfoBean downloadInfoBean = new WebDownloadInfoBean(activity.adDetail.adName, activity.adDetail.packageName, "100", true);
        SpeechWebLocationActivity.callJsWithData(activity, "download_result", downloadInfoBean);
        // Applies only for advert type "3" with needGoBack set: completion pops the WebView's
        // whole back history and clears the downloading flag. In every other case the flag is left
        // as it is.
        if (TextUtils.equals(activity.adDetail.advertType, "3") && activity.needGoBack) {
            while (activity.webView.canGoBack()) {
                activity.webView.goBack();
            }
            SpeechWebLocationActivity.setDownloading(activity, false);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        WebDownloadInfoBean downloadInfoBean = new WebDownloadInfoBean(activity.adDetail.adName, activity.adDetail.packageName, String.valueOf(progress), false);
        SpeechWebLocationActivity.callJsWithData(activity, "download_result", downloadInfoBean);
    }

    @Override
    public void onInstallResult(String savePath) {
        // The path is wrapped in double quotes so the JS receives a string literal; for example,
        // /a/b.apk is passed as "/a/b.apk".
        activity.callJs("install_result", String.format("\"%s\"", savePath));
    }
}
