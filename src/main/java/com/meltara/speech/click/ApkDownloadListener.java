/*
 * Handles a WebView download by saving the APK under the app's external Downloads folder. The file
 * name comes from a hash of the URL, so each URL maps to one path. If that file exists and the
 * checker says it is still downloading, a toast is shown; if it is complete, installation starts
 * instead; otherwise a new download is started through the activity's downloader.
 */
package com.meltara.speech.click;

import android.os.Environment;
import android.webkit.DownloadListener;

import com.meltara.speech.util.DownloadChecker;
import com.meltara.speech.util.HashUtils;
import com.meltara.speech.v0.InstallChecker;
import com.meltara.speech.v0.ToastUtil;
import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;

import java.io.File;

public class ApkDownloadListener implements DownloadListener {
    public final SpeechWebLocationActivity activity;
    public final DownloadChecker apkChecker;

    public ApkDownloadListener(SpeechWebLocationActivity activity, DownloadChecker apkChecker) {
        this.activity = activity;
        this.apkChecker = apkChecker;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The same URL always gives the same path, which lets a repeated click find the earlier
        // file.
        String savePath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + HashUtils.hash(url) + ".apk";
        // A file that exists but is neither downloading nor complete falls through and is
        // downloaded again to the same path.
        if (new File(savePath).exists()) {
            if (apkChecker.isDownloading(savePath)) {
                ToastUtil.show("正在下载中...");
                return;
            }

            if (apkChecker.isDownloadComplete(savePath)) {
                InstallChecker.installApk(activity, savePath);
                return;
            }
        }

        // The activity is marked as downloading before the request is queued. The DownloadInfo is
        // built from the ad detail and then given this URL and save path.
        SpeechWebLocationActivity.setDownloading(activity, true);
        DownloadInfo downloadInfo = DownloadInfo.createFromSingleAdDetail(activity.adDetail);
        downloadInfo.setUrl(url);
        downloadInfo.setSavePath(savePath);
        activity.downloader.download(downloadInfo);
        ToastUtil.show("开始下载...",false);
    }
}
