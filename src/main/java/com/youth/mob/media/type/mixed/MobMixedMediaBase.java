/*
 * Holds one ad of a mixed position as a general IMob and answers for it whatever its concrete
 * kind. Behaviour specific to a kind is found at run time by instanceof checks: show picks the
 * matching interface, checkRewardVerify answers only for reward videos, and getActualMediaType
 * reads the slot type from the ad's slot config. The ad is put in by setMixedMedia, and the
 * protected invoke methods let a subclass pass the ad's events on to the listeners the app has
 * set. release and destroy drop listeners and hand the ad to handleReleaseMedia, which caches or
 * destroys it.
 */
package com.youth.mob.media.type.mixed;

import android.app.Activity;

import com.youth.mob.basic.bean.MobSlotConfig;
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo;
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager;
import com.youth.mob.basic.helper.logger.MobMediaLogger;
import com.youth.mob.basic.media.IMob;
import com.youth.mob.basic.media.interstitial.IInterstitialMedia;
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia;
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia;
import com.youth.mob.basic.media.view.splash.ISplashMedia;

import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app's handle on one ad of a mixed position: whatever kind the position's config filled it with
 * (reward video, interstitial, template material or splash). Listeners are set as properties; with
 * no ad loaded every answer is empty, false or zero.
 */
public abstract class MobMixedMediaBase implements Comparable<MobMixedMediaBase> {

    private static final String CLASS_TARGET = MobMixedMediaBase.class.getSimpleName();

    private final String positionId;

    private final String mobId = UUID.randomUUID().toString();

    /**
     * Null until setMixedMedia stores an ad, and null again after release or destroy.
     */
    private IMob mixedMedia;

    private Function0<Unit> mediaRequestSuccessListener;
    private Function2<Integer, String, Unit> mediaRequestFailedListener;
    private Function0<Unit> mediaShowListener;
    private Function0<Unit> mediaClickListener;
    private Function0<Unit> mediaCloseListener;
    private Function1<Boolean, Unit> mediaRewardedListener;
    private Function2<String, Integer, Unit> mediaPromotionRewardListener;

    protected MobMixedMediaBase(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getMobId() {
        return mobId;
    }

    public IMob getMixedMedia() {
        return mixedMedia;
    }

    public void setMixedMedia(IMob mixedMedia) {
        this.mixedMedia = mixedMedia;
    }

    // ----- what the loaded ad is -----

    /** Slot type of the loaded ad ("RewardVideo", "Interstitial", ...), or "" before loading. */
    public String getActualMediaType() {
        // There are two null steps here: no ad, and an ad whose slot config is null, both give an
        // empty string.
        MobSlotConfig slotConfig = mixedMedia == null ? null : mixedMedia.getMobSlotConfig();
        return slotConfig == null ? "" : slotConfig.getSlotType();
    }

    public int getECPM() {
        return mixedMedia == null ? 0 : mixedMedia.getECPM();
    }

    public String getPlatformName() {
        return mixedMedia == null ? "" : mixedMedia.getPlatformName();
    }

    public MobSlotConfig getMobSlotConfig() {
        return mixedMedia == null ? null : mixedMedia.getMobSlotConfig();
    }

    public MediaRequestInfo getMediaRequestInfo() {
        return mixedMedia == null ? null : mixedMedia.getMediaRequestInfo();
    }

    public boolean getShowState() {
        return mixedMedia != null && mixedMedia.getShowState();
    }

    public boolean getClickState() {
        return mixedMedia != null && mixedMedia.getClickState();
    }

    /** An ad is loaded and held. */
    public boolean checkMixedMediaState() {
        return mixedMedia != null;
    }

    public boolean checkMediaValidity() {
        // With no ad, validity and timeout are both false, so a false timeout alone doesn't show
        // the ad is usable.
        return mixedMedia != null && mixedMedia.checkMediaValidity();
    }

    public boolean checkMediaCacheTimeout() {
        return mixedMedia != null && mixedMedia.checkMediaCacheTimeout();
    }

    /** Whether a reward video's reward was earned; false for other kinds. */
    public boolean checkRewardVerify() {
        // instanceof is false for null, so with no ad this also answers false.
        return mixedMedia instanceof IRewardVideoMedia && ((IRewardVideoMedia) mixedMedia).checkRewardVerify();
    }

    /**
     * Shows the loaded ad full screen.
     */
    public void show(Activity activity) {
        IMob media = mixedMedia;
        // The checks run in a fixed order: reward video, interstitial, template material, splash.
        // An object implementing more than one of these is shown through the first that matches.
        // With no ad, or an ad of none of these kinds, nothing is shown and only an error naming
        // the position id is logged.
        if (media instanceof IRewardVideoMedia) {
            ((IRewardVideoMedia) media).show(activity);
        } else if (media instanceof IInterstitialMedia) {
            ((IInterstitialMedia) media).show(activity);
        } else if (media instanceof ITemplateMaterialMedia) {
            ((ITemplateMaterialMedia) media).show(activity);
        } else if (media instanceof ISplashMedia) {
            ((ISplashMedia) media).show(activity);
        } else {
            MobMediaLogger.INSTANCE.e(CLASS_TARGET, "混合类型广告对象为空，无法展示: PositionId=" + positionId);
        }
    }

    /**
     * Drops the listeners; an ad still unused goes back to the position cache, a used one is
     * destroyed. The request listeners stay.
     */
    public void release() {
        // Clearing these before handleReleaseMedia means that an event the ad raises while it is
        // being recycled reaches no app listener, since each invoke helper skips a null field.
        mediaShowListener = null;
        mediaClickListener = null;
        mediaCloseListener = null;
        mediaRewardedListener = null;
        mediaPromotionRewardListener = null;
        handleReleaseMedia();
    }

    /** Like release, and the request listeners go too. */
    public void destroy() {
        // The request listeners go first and release does the rest, so after destroy all seven
        // listener fields are null.
        mediaRequestSuccessListener = null;
        mediaRequestFailedListener = null;
        release();
    }

    private void handleReleaseMedia() {
        // The field is taken and nulled before anything else, so a second call finds null and
        // returns at once; calling release twice doesn't recycle one ad twice.
        IMob media = mixedMedia;
        mixedMedia = null;
        if (media == null) return;
        media.setMediaShowListener(null);
        media.setMediaClickListener(null);
        media.setMediaCloseListener(null);
        // Same rule as the list-flow handle: a valid ad that was never shown is cached under this
        // position for reuse, and a shown or invalid one is destroyed. For example, an
        // interstitial loaded but never shown goes back to the cache.
        if (media.checkMediaValidity() && !media.getShowState()) {
            MobMediaCacheManager.INSTANCE.insertMobMediaCache(positionId, media);
        } else {
            media.destroy();
        }
    }

    /** The network's extra info about the ad (e.g. shopping-ad marks), or null. */
    public Map<String, Object> requestMediaExtraInfo() {
        return mixedMedia == null ? null : mixedMedia.requestMediaExtraInfo();
    }

    /** Higher eCPM first, so a priority queue of handles gives out the best paid ad. */
    @Override
    public int compareTo(MobMixedMediaBase other) {
        // Descending by eCPM: with this at 800 and other at 200, Integer.compare(200, 800) is
        // negative, so this handle comes first.
        return Integer.compare(other.getECPM(), getECPM());
    }

    // ----- listeners -----

    public Function0<Unit> getMediaRequestSuccessListener() { return mediaRequestSuccessListener; }

    public void setMediaRequestSuccessListener(Function0<Unit> listener) { mediaRequestSuccessListener = listener; }

    public Function2<Integer, String, Unit> getMediaRequestFailedListener() { return mediaRequestFailedListener; }

    public void setMediaRequestFailedListener(Function2<Integer, String, Unit> listener) { mediaRequestFailedListener = listener; }

    public Function0<Unit> getMediaShowListener() { return mediaShowListener; }

    public void setMediaShowListener(Function0<Unit> listener) { mediaShowListener = listener; }

    public Function0<Unit> getMediaClickListener() { return mediaClickListener; }

    public void setMediaClickListener(Function0<Unit> listener) { mediaClickListener = listener; }

    public Function0<Unit> getMediaCloseListener() { return mediaCloseListener; }

    public void setMediaCloseListener(Function0<Unit> listener) { mediaCloseListener = listener; }

    public Function1<Boolean, Unit> getMediaRewardedListener() { return mediaRewardedListener; }

    public void setMediaRewardedListener(Function1<Boolean, Unit> listener) { mediaRewardedListener = listener; }

    public Function2<String, Integer, Unit> getMediaPromotionRewardListener() { return mediaPromotionRewardListener; }

    public void setMediaPromotionRewardListener(Function2<String, Integer, Unit> listener) { mediaPromotionRewardListener = listener; }

    /**
     * Each invoke helper skips a null listener, so events raised after release, or request results
     * after destroy, are dropped without error.
     */
    protected void invokeMediaRequestSuccessListener() {
        if (mediaRequestSuccessListener != null) mediaRequestSuccessListener.invoke();
    }

    protected void invokeMediaRequestFailedListener(int code, String message) {
        if (mediaRequestFailedListener != null) mediaRequestFailedListener.invoke(code, message);
    }

    protected void invokeMediaShowListener() {
        if (mediaShowListener != null) mediaShowListener.invoke();
    }

    protected void invokeMediaClickListener() {
        if (mediaClickListener != null) mediaClickListener.invoke();
    }

    protected void invokeMediaCloseListener() {
        if (mediaCloseListener != null) mediaCloseListener.invoke();
    }

    protected void invokeMediaRewardedListener(boolean rewardValid) {
        if (mediaRewardedListener != null) mediaRewardedListener.invoke(rewardValid);
    }

    protected void invokeMediaPromotionRewardListener(String awardType, int awardAmount) {
        if (mediaPromotionRewardListener != null) mediaPromotionRewardListener.invoke(awardType, awardAmount);
    }
}
