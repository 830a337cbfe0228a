/*
 * Handles taps on a live-stream ad by tracking the tap, reporting the ad click and opening the
 * ad's live link. A link marked as a URL scheme goes to the system as a view intent, and any other
 * link opens in the in-app web view. If opening throws, the listener shows the ad's uninstall
 * tips, tries to launch the ad's first package and reports an error.
 */
package com.meltara.speech.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meltara.speech.v0.AppLauncher;
import com.meltara.speech.v0.CollectionUtils;
import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.v0.InstallChecker;
import com.meltara.speech.v0.ToastUtil;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceLiveAdActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import java.util.List;

import report.AdLogReporter;
import report.EventTracker;

public class LiveAdClickListener extends DebouncedClickListener {

    public final SpeechVoiceLiveAdActivity activity;

    public LiveAdClickListener(SpeechVoiceLiveAdActivity speechVoiceLiveAdActivity) {
        this.activity = speechVoiceLiveAdActivity;
    }

    @Override
    public void onSafeClick(View v) {
        EventTracker.track("liv_ad_click");
        // The click log is sent only on the first tap, because the flag is set right after
        // reporting. Later taps still track the event and open the link.
        if (!activity.clickReported) {
            BaseAppInfo info = new BaseAppInfo();
            info.setAdId(activity.adData.adId);
            info.setLogId(activity.adData.logId);
            info.setTagId(activity.adData.tagId);
            info.setFromPage("3");
            AdLogReporter.reportAdClick(info);
            SpeechVoiceLiveAdActivity.setClickReported(activity, true);
        }

        String liveLink = activity.adData.advertLive.getLiveLink();
        try {
            // Only a value of exactly 1 sends the link out as an external intent.
            if (activity.adData.advertLive.getLinkIsUrlScheme() == 1) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(liveLink));
                activity.startActivity(intent);
            } else {
                SpeechWebViewActivity.start(activity, liveLink, activity.adData, "", false);
            }

            // openState becomes 1 only when the start call returned without throwing.
            activity.openState = 1;
        } catch (Throwable th) {
            ToastUtil.show(activity.adData.advertLive.getUnInstallTips());

            List<String> packageNames = activity.adData.advertLive.getPackageNames();
            if (packageNames != null && packageNames.size() > 0) {
                // The first listed package is launched without checking whether it is installed.
                AppLauncher.launch(activity, packageNames.get(0));
            }

            // The failure is only reported when one of the live app's packages is installed
            boolean isAppInstalled = false;
            if(!CollectionUtils.isEmpty(packageNames)) {
                for (String packageName : packageNames) {
                    // The loop stops at the first installed package.
                    if (InstallChecker.isInstalled(activity, packageName)) {
                        isAppInstalled = true;
                        break;
                    }
                }
            }

            if(isAppInstalled){
                // The message pairs the link with the exception text, for example "url = <link>,
                // errorMsg = <message>".
                String errorInfo = String.format("url = %s, errorMsg = %s", liveLink,th.getMessage());
                AdLogReporter.reportError(12,errorInfo,activity.adData.adId);
            }

        }

    }
}
