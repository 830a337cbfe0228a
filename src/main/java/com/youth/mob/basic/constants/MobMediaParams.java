package com.youth.mob.basic.constants;

import com.youth.mob.basic.media.templateMaterial.TemplateMaterialMediaWrapper;
import com.youth.mob.basic.media.view.splash.SplashMediaWrapper;

/**
 * Hands a media object to the full-screen activity that shows it (an activity can only be started
 * with an intent, so the media waits here until the activity takes it).
 */
public final class MobMediaParams {

    private MobMediaParams() {
    }

    public static SplashMediaWrapper splashMediaWrapper;

    public static TemplateMaterialMediaWrapper templateMaterialMediaWrapper;

    public static void setSplashMediaWrapper(SplashMediaWrapper wrapper) {
        splashMediaWrapper = wrapper;
    }

    public static void setTemplateMaterialMediaWrapper(TemplateMaterialMediaWrapper wrapper) {
        templateMaterialMediaWrapper = wrapper;
    }

    /** Takes the waiting splash media; the next call answers null. */
    public static SplashMediaWrapper takeSplashMediaWrapper() {
        SplashMediaWrapper wrapper = splashMediaWrapper;
        splashMediaWrapper = null;
        return wrapper;
    }

    /** Takes the waiting template material media; the next call answers null. */
    public static TemplateMaterialMediaWrapper takeTemplateMaterialMediaWrapper() {
        TemplateMaterialMediaWrapper wrapper = templateMaterialMediaWrapper;
        templateMaterialMediaWrapper = null;
        return wrapper;
    }
}
