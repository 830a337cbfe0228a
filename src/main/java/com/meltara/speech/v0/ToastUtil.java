/*
 * Shows toasts on the main thread from any thread, skipping empty text and honouring the media's
 * toast switch.
 */
package com.meltara.speech.v0;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

import voice.ad.VoiceAdManager;

/**
 * The SDK's toasts; silent when the media turned toasts off.
 */
public final class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        show(text, false);
    }

    public static void show(CharSequence text, boolean longDuration) {
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        VoiceConfig config = manager.config;
        // Without a config toasts still show; only a config with toasts off silences them.
        if (text == null || text.length() == 0 || (config != null && !config.isShowToast())) {
            return;
        }
        // Posting lets background threads, such as the download worker, call this, since toasts
        // are created on the main looper.
        HANDLER.post(() -> Toast.makeText(manager.getContext(), text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
