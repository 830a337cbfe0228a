package cn.callerio.news.model.event;

import android.os.Bundle;

/** A plain event carrying a code and optional data. */
public class SampleEvent {
    public int code;
    public Bundle bundle;

    public SampleEvent(int code) {
        this(code, null);
    }

    public SampleEvent(int code, Bundle bundle) {
        this.code = code;
        this.bundle = bundle;
    }
}
