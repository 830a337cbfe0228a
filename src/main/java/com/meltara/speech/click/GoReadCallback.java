package com.meltara.speech.click;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meltara.speech.net.ErrorInfo;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.v0.ToastUtil;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

/**
 * Once the server has noted the start of the reading, opens what is to be read: a web address in
 * the SDK's web page, anything else as a link into another app.
 */
public class GoReadCallback extends ResultCallback<Object> {

    public final SpeechVoiceReadPaperLandingActivity activity;

    public GoReadCallback(SpeechVoiceReadPaperLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        String url = activity.adDetail.advertRead.getReadUrl();
        if (TextUtils.isEmpty(url) || activity.isFinishing()) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            SpeechWebViewActivity.start(activity, url, activity.adDetail, null, true);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            ToastUtil.show("请先安装对应的应用");
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        ToastUtil.show(errorInfo.message);
    }
}
