// Stand-in for the Volcengine PlayerKit: hands playback events to the registered listeners.
package com.bytedance.playerkit.utils.event;

import java.util.concurrent.CopyOnWriteArrayList;

public class Dispatcher {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void addEventListener(EventListener listener) { if (listener != null) listeners.addIfAbsent(listener); }

    public void removeEventListener(EventListener listener) { listeners.remove(listener); }

    public void dispatchEvent(Event event) { for (EventListener l : listeners) l.onEvent(event); }

    public interface EventListener {
        void onEvent(Event event);
    }
}
