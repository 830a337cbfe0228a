package com.meltara.speech.v0;

import com.meltara.speech.voicereadsdk.utils.IVoiceImageLoad;

/**
 * The image loader every SDK page uses.
 */
public final class ImageLoader {

    private static final IVoiceImageLoad INSTANCE = new GlideImageLoader();

    private ImageLoader() {
    }

    public static IVoiceImageLoad getInstance() {
        return INSTANCE;
    }
}
