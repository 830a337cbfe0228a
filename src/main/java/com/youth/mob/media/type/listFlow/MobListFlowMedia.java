/*
 * Wraps one network list-flow ad behind a stable handle that the app can keep across reloads.
 * loadListFlowMedia asks MobMediaPositionRequester for an ad; on success attachListFlowMedia
 * stores it, recycles any ad it replaces and routes the ad's show, click, close and
 * promotion-reward events to whatever listeners the handle holds at that moment. A generation
 * counter, raised only by destroy, lets a reply that arrives after destroy be recycled instead of
 * attached. Recycling returns a valid, unshown ad to the position cache and destroys any other.
 */
package com.youth.mob.media.type.listFlow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.mob.basic.bean.MobSlotConfig;
import com.youth.mob.basic.bean.params.SlotRequestParams;
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo;
import com.youth.mob.basic.dispatcher.IMobMediaCallback;
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager;
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener;
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener;
import com.youth.mob.basic.media.listFlow.IListFlowMedia;
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType;
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType;
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType;
import com.youth.mob.media.dispatcher.loader.MobMediaPositionRequester;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's handle on one list-flow (feed) ad of a position: loads it through the position's
 * waterfall and answers its material. Listeners are set as properties; with no ad loaded every
 * answer is empty, false or zero.
 */
public class MobListFlowMedia implements Comparable<MobListFlowMedia> {

    private final String positionId;

    /**
     * A random UUID fixed at construction and distinct per handle, unlike positionId, which many
     * handles may share.
     */
    private final String mobId = UUID.randomUUID().toString();

    /**
     * Null until a load succeeds, and null again after release or destroy; every getter below
     * checks it first.
     */
    private IListFlowMedia listFlowMedia;

    /**
     * Counts destroy calls. A load captures the value when it starts, and its reply is attached
     * only if the value is unchanged by then.
     */
    private int requestGeneration;

    /**
     * These are read when an event fires, not when an ad is attached, so a listener set after the
     * ad has loaded still takes effect.
     */
    private Function0<Unit> mediaRequestSuccessListener;
    private Function2<Integer, String, Unit> mediaRequestFailedListener;
    private Function0<Unit> mediaShowListener;
    private Function0<Unit> mediaClickListener;
    private Function0<Unit> mediaCloseListener;
    private Function2<String, Integer, Unit> mediaPromotionRewardListener;

    public MobListFlowMedia(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getMobId() {
        return mobId;
    }

    /** The network's ad this handle wraps, or null before loading. */
    public IListFlowMedia getListFlowMedia() {
        return listFlowMedia;
    }

    /**
     * Loads an ad of the position; the request listeners are told the result on the main thread.
     */
    public void loadListFlowMedia(Activity activity, SlotRequestParams slotRequestParams) {
        // Example: a load starts at generation 0, then destroy raises the counter to 1; when the
        // reply comes, 0 != 1, so the ad is recycled and no listener hears of it. Two loads
        // without a destroy share a generation, and the later success replaces the earlier ad.
        final int generation = requestGeneration;
        MobMediaPositionRequester.INSTANCE.requestListFlowMedia(activity, positionId, slotRequestParams,
                new IMobMediaCallback<IListFlowMedia>() {
                    @Override
                    public void mediaRequestSuccess(IListFlowMedia result) {
                        if (generation != requestGeneration) {
                            recycleListFlowMedia(result);
                            return;
                        }
                        attachListFlowMedia(result);
                        if (mediaRequestSuccessListener != null) mediaRequestSuccessListener.invoke();
                    }

                    @Override
                    public void mediaRequestFailed(int code, String message) {
                        // The failure path checks no generation; after destroy this listener is
                        // null unless it is set again.
                        if (mediaRequestFailedListener != null) mediaRequestFailedListener.invoke(code, message);
                    }
                });
    }

    private void recycleListFlowMedia(IListFlowMedia media) {
        // The ad's own release comes first. Then a valid ad that was never shown goes back into
        // the cache under this position for a later request, and any other ad is destroyed; for
        // example, an ad shown once is destroyed even if it is still valid.
        media.release();
        if (media.checkMediaValidity() && !media.getShowState()) {
            MobMediaCacheManager.INSTANCE.insertMobMediaCache(positionId, media);
        } else {
            media.destroy();
        }
    }

    private void attachListFlowMedia(IListFlowMedia media) {
        // The old ad is swapped out before the new one is wired up, and it is recycled only if it
        // is a different object, so attaching the same ad twice neither caches nor destroys the ad
        // now held.
        IListFlowMedia previous = listFlowMedia;
        listFlowMedia = media;
        if (previous != null && previous != media) recycleListFlowMedia(previous);
        // Each wrapper reads the handle's field when the event fires and returns Unit to fit the
        // Kotlin function type; a null field just drops the event.
        media.setMediaShowListener(() -> {
            if (mediaShowListener != null) mediaShowListener.invoke();
            return Unit.INSTANCE;
        });
        media.setMediaClickListener(() -> {
            if (mediaClickListener != null) mediaClickListener.invoke();
            return Unit.INSTANCE;
        });
        media.setMediaCloseListener(() -> {
            if (mediaCloseListener != null) mediaCloseListener.invoke();
            return Unit.INSTANCE;
        });
        media.setMediaPromotionRewardListener((awardType, awardAmount) -> {
            if (mediaPromotionRewardListener != null) mediaPromotionRewardListener.invoke(awardType, awardAmount);
            return Unit.INSTANCE;
        });
    }

    /** An ad is loaded and held. */
    public boolean checkListFlowMediaState() {
        return listFlowMedia != null;
    }

    public boolean checkMediaValidity() {
        // With no ad, validity is false and timeout is also false, so a false timeout alone
        // doesn't show the ad is usable; pair it with this check.
        return listFlowMedia != null && listFlowMedia.checkMediaValidity();
    }

    public boolean checkMediaCacheTimeout() {
        return listFlowMedia != null && listFlowMedia.checkMediaCacheTimeout();
    }

    // ----- material -----

    public String getPlatformName() {
        // No ad gives an empty platform name and an eCPM of 0.
        return listFlowMedia == null ? "" : listFlowMedia.getPlatformName();
    }

    public int getECPM() {
        return listFlowMedia == null ? 0 : listFlowMedia.getECPM();
    }

    public MobSlotConfig getMobSlotConfig() {
        return listFlowMedia == null ? null : listFlowMedia.getMobSlotConfig();
    }

    public MediaRequestInfo getMediaRequestInfo() {
        return listFlowMedia == null ? null : listFlowMedia.getMediaRequestInfo();
    }

    public boolean getShowState() {
        return listFlowMedia != null && listFlowMedia.getShowState();
    }

    public boolean getClickState() {
        return listFlowMedia != null && listFlowMedia.getClickState();
    }

    public String getTitle() {
        // Text material never comes back null: no ad and a null value from the ad both give an
        // empty string. The app-info getters further down pass null through instead.
        String value = listFlowMedia == null ? null : listFlowMedia.getTitle();
        return value == null ? "" : value;
    }

    public String getDescription() {
        String value = listFlowMedia == null ? null : listFlowMedia.getDescription();
        return value == null ? "" : value;
    }

    public String getIcon() {
        String value = listFlowMedia == null ? null : listFlowMedia.getIcon();
        return value == null ? "" : value;
    }

    public String getImage() {
        String value = listFlowMedia == null ? null : listFlowMedia.getImage();
        return value == null ? "" : value;
    }

    public ArrayList<String> getImages() {
        // Always a fresh list, never null, with null and empty URLs dropped; for example, [a,
        // null, empty, b] gives [a, b].
        ArrayList<String> images = new ArrayList<>();
        List<String> values = listFlowMedia == null ? null : listFlowMedia.getImages();
        if (values != null) {
            for (String value : values) {
                if (value != null && !value.isEmpty()) images.add(value);
            }
        }
        return images;
    }

    public String getRecommendActionText() {
        String value = listFlowMedia == null ? null : listFlowMedia.getRecommendActionText();
        return value == null ? "" : value;
    }

    public MobMaterialShowType getMaterialShowType() {
        // Each enum getter falls back to its UNKNOWN constant rather than null when no ad is
        // loaded.
        return listFlowMedia == null ? MobMaterialShowType.TYPE_UNKNOWN : listFlowMedia.getMaterialShowType();
    }

    public MobMaterialActionType getMaterialActionType() {
        return listFlowMedia == null ? MobMaterialActionType.ACTION_UNKNOWN : listFlowMedia.getMaterialActionType();
    }

    public MobListFlowReadType getListFlowReadType() {
        return listFlowMedia == null ? MobListFlowReadType.TYPE_UNKNOWN : listFlowMedia.getListFlowReadType();
    }

    public String getAppName() {
        // These download-app details are null when no ad is loaded or the ad itself gives none.
        return listFlowMedia == null ? null : listFlowMedia.getAppName();
    }

    public String getPackageName() {
        return listFlowMedia == null ? null : listFlowMedia.getPackageName();
    }

    public String getVersionName() {
        return listFlowMedia == null ? null : listFlowMedia.getVersionName();
    }

    public String getPublisher() {
        return listFlowMedia == null ? null : listFlowMedia.getPublisher();
    }

    public String getPrivacyLink() {
        return listFlowMedia == null ? null : listFlowMedia.getPrivacyLink();
    }

    public String getPermissionLink() {
        return listFlowMedia == null ? null : listFlowMedia.getPermissionLink();
    }

    public String getFunctionDescLink() {
        return listFlowMedia == null ? null : listFlowMedia.getFunctionDescLink();
    }

    public Object getOriginalObject() {
        // The ad network SDK's own ad object, typed only as Object; a caller has to cast it to
        // that SDK's class.
        return listFlowMedia == null ? null : listFlowMedia.getOriginalObject();
    }

    /** Whether clicking this ad pays a promotion award. */
    public boolean getClickRewardStatus() {
        return listFlowMedia != null && listFlowMedia.getClickRewardStatus();
    }

    /** The promotion award, e.g. "10金币", or null. */
    public String getClickRewardAmount() {
        return listFlowMedia == null ? null : listFlowMedia.getClickRewardAmount();
    }

    // ----- interaction -----

    public void registerViewForInteraction(ViewGroup viewContainer, FrameLayout mediaView, List<? extends View> clickViews, List<? extends View> creativeViews) {
        // Does nothing with no ad. Each view list is copied into a new ArrayList<View>, which
        // gives a list typed exactly as View from the wildcard-typed arguments; a null list throws
        // NullPointerException in that copy.
        if (listFlowMedia != null) listFlowMedia.registerViewForInteraction(viewContainer, mediaView, new ArrayList<View>(clickViews), new ArrayList<View>(creativeViews));
    }

    public void insertMediaDownloadListener(MobMediaDownloadListener listener) {
        // These listeners go straight to the current ad and aren't kept by the handle, so an ad
        // attached by a later load doesn't get them.
        if (listFlowMedia != null) listFlowMedia.insertMediaDownloadListener(listener);
    }

    public void insertMediaVideoPlayListener(MobMediaVideoPlayListener listener) {
        if (listFlowMedia != null) listFlowMedia.insertMediaVideoPlayListener(listener);
    }

    public void resume() {
        if (listFlowMedia != null) listFlowMedia.resume();
    }

    /**
     * Drops the listeners; an ad still unused goes back to the position cache, a shown one is
     * destroyed. The request listeners stay.
     */
    public void release() {
        // The event listeners are cleared and the field is nulled before recycling, so the handle
        // already reads as empty and forwards nothing while the ad is being cached or destroyed.
        mediaShowListener = null;
        mediaClickListener = null;
        mediaCloseListener = null;
        mediaPromotionRewardListener = null;
        IListFlowMedia media = listFlowMedia;
        listFlowMedia = null;
        if (media != null) recycleListFlowMedia(media);
    }

    /** Like release, and the request listeners go too. */
    public void destroy() {
        // Raising the generation first makes any load still in flight recycle its ad when it
        // replies. The handle can be loaded again afterwards, and a new load captures the new
        // generation.
        requestGeneration++;
        mediaRequestSuccessListener = null;
        mediaRequestFailedListener = null;
        release();
    }

    /** The network's extra info about the ad (e.g. shopping-ad marks), or null. */
    public Map<String, Object> requestMediaExtraInfo() {
        return listFlowMedia == null ? null : listFlowMedia.requestMediaExtraInfo();
    }

    /** Higher eCPM first, so a priority queue of handles gives out the best paid ad. */
    @Override
    public int compareTo(MobListFlowMedia other) {
        // The arguments are swapped to give descending order: with this at 300 and other at 500,
        // Integer.compare(500, 300) is positive, so this sorts after. An unloaded handle counts as
        // 0 and sorts behind any ad with a positive eCPM.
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

    public Function2<String, Integer, Unit> getMediaPromotionRewardListener() { return mediaPromotionRewardListener; }

    public void setMediaPromotionRewardListener(Function2<String, Integer, Unit> listener) { mediaPromotionRewardListener = listener; }
}
