/*
 * A process-wide subscriber list in DEFAULT; post calls onEvent on each registered subscriber in
 * registration order, on the caller's thread.
 */
package com.meltara.speech.voicereadsdk.senduobus;

import com.meltara.speech.voicereadsdk.bean.EventBusEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's event bus: pages subscribe while alive and hear every posted event.
 */
public class Senduobus {

    public interface Subscriber {
        void onEvent(EventBusEntity event);
    }

    private static final Senduobus DEFAULT = new Senduobus();

    /**
     * Copy-on-write, so a subscriber may register or unregister during post; the loop walks the
     * list as it was when post began.
     */
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static Senduobus getDefault() {
        return DEFAULT;
    }

    public void register(Subscriber subscriber) {
        // Registering twice adds once, so one post reaches a subscriber once.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(EventBusEntity event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
