/*
 * Starts the load once the OAID arrives, racing LoadTimeoutRunnable over the shared AtomicBoolean:
 * whichever sets it first does the single load and the other does nothing. The winning load is
 * posted to the loader's main-thread handler, so login starts on the main thread even when the
 * OAID comes from another thread.
 */
package request;

import android.content.Context;

import com.meltara.speech.v0.DeviceIdUtils;
import com.meltara.speech.voicereadsdk.bean.AdSlot;

import java.util.concurrent.atomic.AtomicBoolean;

import voice.ad.AdLoadCallback;

/**
 * Loads as soon as the OAID is known, unless the timeout has already loaded.
 */
public class OaidLoadedCallback implements DeviceIdUtils.OaidCallback {

    public final AdLoader loader;
    public final LoadTimeoutRunnable timeout;
    public final AtomicBoolean handled;
    public final Context context;
    public final AdSlot adSlot;
    public final AdLoadCallback callback;

    public OaidLoadedCallback(AdLoader loader, LoadTimeoutRunnable timeout, AtomicBoolean handled, Context context,
                              AdSlot adSlot, AdLoadCallback callback) {
        this.loader = loader;
        this.timeout = timeout;
        this.handled = handled;
        this.context = context;
        this.adSlot = adSlot;
        this.callback = callback;
    }

    @Override
    public void onOaid(String oaid) {
        if (handled.compareAndSet(false, true)) {
            // The flag already keeps the timeout from loading; removing it just stops it from
            // running at all.
            loader.handler.removeCallbacks(timeout);
            loader.handler.post(() -> loader.load(context, adSlot, callback));
        }
    }
}
