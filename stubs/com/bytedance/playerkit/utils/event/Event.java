// Stand-in for the Volcengine PlayerKit: a playback event identified by its code.
package com.bytedance.playerkit.utils.event;

public class Event {
    private final int code;

    public Event(int code) { this.code = code; }

    public int code() { return code; }

    /** This event as the given type, or null when it is not one. */
    public <T> T cast(Class<T> type) { return type.isInstance(this) ? type.cast(this) : null; }
}
