package request;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.AdSlot;

import java.util.concurrent.atomic.AtomicBoolean;

import voice.ad.AdLoadCallback;

/**
 * Loads without the OAID when it has not come in time; whichever of this and the OAID callback
 * comes first wins the shared flag.
 */
public class LoadTimeoutRunnable implements Runnable {

    public final AdLoader loader;
    public final AtomicBoolean handled;
    public final Context context;
    public final AdSlot adSlot;
    public final AdLoadCallback callback;

    public LoadTimeoutRunnable(AdLoader loader, AtomicBoolean handled, Context context, AdSlot adSlot, AdLoadCallback callback) {
        this.loader = loader;
        this.handled = handled;
        this.context = context;
        this.adSlot = adSlot;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (handled.compareAndSet(false, true)) {
            loader.load(context, adSlot, callback);
        }
    }
}
