package com.meltara.speech.v0;

import android.app.Activity;
import android.content.SharedPreferences;

import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

import java.util.ArrayList;
import java.util.Stack;

import voice.ad.VoiceAdManager;

/**
 * The SDK's pages now alive. The first page of a shown ad tells the media onAdShow; the last one
 * to finish tells it onAdClose.
 */
public class ActivityStack {

    public static class InstanceHolder {
        public static final ActivityStack instance = new ActivityStack();
    }

    public final PageStack activities = new PageStack();

    /** Finishes every SDK page, which closes the ad. */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static class PageStack extends Stack<Activity> {

        @Override
        public Activity push(Activity item) {
            Activity pushed = super.push(item);
            if (size() == 1 && SpUtils.isAdShowing()) {
                SharedPreferences prefs = SpUtils.getPrefs();
                if (!prefs.getBoolean("key_is_upload_ad_show_success", false)) {
                    prefs.edit().putBoolean("key_is_upload_ad_show_success", true).apply();
                    VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            }
            return pushed;
        }

        @Override
        public synchronized boolean remove(Object item) {
            boolean removed = super.remove(item);
            // A page recreated by the system is not finishing, so it does not close the ad.
            if (removed && isEmpty() && ((Activity) item).isFinishing() && SpUtils.isAdShowing()) {
                SpUtils.setAdShowing(false);
                VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
                if (listener != null) {
                    listener.onAdClose();
                }
            }
            return removed;
        }
    }
}
