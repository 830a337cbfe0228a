package com.meltara.speech.voicereadsdk.bean;

/**
 * An event passed on Senduobus between the SDK's pages.
 */
public class EventBusEntity {

    /** Asks every page that plays the voice to stop it. */
    public static final int TYPE_CLOSE_VOICE = 1;

    public final int type;

    public EventBusEntity(int type) {
        this.type = type;
    }

    public static EventBusEntity createCloseVoice() {
        return new EventBusEntity(TYPE_CLOSE_VOICE);
    }
}
