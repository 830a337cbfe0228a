package com.youth.mob.basic.bean.params.inner;

import android.app.Activity;

import com.youth.mob.basic.bean.MobSlotConfig;
import com.youth.mob.basic.bean.params.SlotRequestParams;
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One request of one slot on one ad network, handed to the network's platform adapter. The adapter
 * answers through {@link #getRequestResultWrapper()}: a wrapper holding the loaded media, or an
 * error code and message; the loader is told the media, or null on failure.
 *
 * @param <T> the media kind the request produces
 */
public class MediaRequestParams<T> {

    private final Activity activity;
    private final MobSlotConfig mobSlotConfig;
    private final SlotRequestParams slotRequestParams;
    private final MediaRequestInfo mediaRequestInfo;
    private final Function1<MobMediaRequestResultWrapper<T>, Unit> requestResultWrapper;

    public MediaRequestParams(Activity activity, MobSlotConfig mobSlotConfig, SlotRequestParams slotRequestParams,
                              MediaRequestInfo mediaRequestInfo, Function1<? super T, Unit> requestResult) {
        this.activity = activity;
        this.mobSlotConfig = mobSlotConfig;
        this.slotRequestParams = slotRequestParams;
        this.mediaRequestInfo = mediaRequestInfo;
        this.requestResultWrapper = new Function1<MobMediaRequestResultWrapper<T>, Unit>() {
            // Platforms may answer twice (load and cache callbacks); only the first answer counts.
            private boolean answered = false;

            @Override
            public synchronized Unit invoke(MobMediaRequestResultWrapper<T> wrapper) {
                if (answered) return Unit.INSTANCE;
                answered = true;
                requestResult.invoke(wrapper == null ? null : wrapper.getMedia());
                return Unit.INSTANCE;
            }
        };
    }

    public Activity getActivity() {
        return activity;
    }

    public MobSlotConfig getMobSlotConfig() {
        return mobSlotConfig;
    }

    public SlotRequestParams getSlotRequestParams() {
        return slotRequestParams;
    }

    public MediaRequestInfo getMediaRequestInfo() {
        return mediaRequestInfo;
    }

    public Function1<MobMediaRequestResultWrapper<T>, Unit> getRequestResultWrapper() {
        return requestResultWrapper;
    }
}
