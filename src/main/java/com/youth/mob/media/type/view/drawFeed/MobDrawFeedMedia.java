/*
 * Wraps one draw-feed ad obtained from MobMediaPositionRequester for a single position and gives
 * the app null-safe access to it. A successful loadDrawFeed passes the ad to attachDrawFeedMedia,
 * which stores it, recycles any ad held before, and routes the ad's show, click and close events
 * to this handle's listener fields. Those fields are read when each event fires, so listeners set
 * after loading still receive events. release and destroy detach the ad and send it through
 * recycleDrawFeedMedia, which returns an unused, still valid ad to the position cache and destroys
 * any other.
 */
package com.youth.mob.media.type.view.drawFeed;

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
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType;
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType;
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia;
import com.youth.mob.basic.media.view.drawFeed.bean.MobDrawFeedReadType;
import com.youth.mob.media.dispatcher.loader.MobMediaPositionRequester;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's handle on one draw-feed ad (shown full screen between short videos) of a position.
 * Listeners are set as properties; with no ad loaded every answer is empty, false or zero.
 */
public class MobDrawFeedMedia implements Comparable<MobDrawFeedMedia> {

    /**
     * Used both to request ads and as the cache key when an unused ad is handed back.
     */
    private final String positionId;

    /**
     * A random id made once per handle, so any two handles differ; equality and ordering do not
     * use it.
     */
    private final String mobId = UUID.randomUUID().toString();

    /**
     * Null until a request succeeds and again after release; every delegating method checks it
     * first.
     */
    private IDrawFeedMedia drawFeedMedia;

    /**
     * The request listeners fire once per loadDrawFeed outcome. The show, click and close
     * listeners are looked up at each ad event, so replacing or clearing one takes effect from the
     * next event.
     */
    private Function0<Unit> mediaRequestSuccessListener;
    private Function2<Integer, String, Unit> mediaRequestFailedListener;
    private Function0<Unit> mediaShowListener;
    private Function0<Unit> mediaClickListener;
    private Function0<Unit> mediaCloseListener;

    public MobDrawFeedMedia(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getMobId() {
        return mobId;
    }

    public IDrawFeedMedia getDrawFeedMedia() {
        return drawFeedMedia;
    }

    /**
     * Loads an ad of the position; the request listeners are told the result on the main thread.
     */
    public void loadDrawFeed(Activity activity, SlotRequestParams slotRequestParams) {
        // Each call starts a new request; a later success replaces whatever ad this handle holds.
        MobMediaPositionRequester.INSTANCE.requestDrawFeedMedia(activity, positionId, slotRequestParams,
                new IMobMediaCallback<IDrawFeedMedia>() {
                    @Override
                    public void mediaRequestSuccess(IDrawFeedMedia result) {
                        // The ad is stored before the listener runs, so getters called inside the
                        // success listener already answer from the new ad.
                        attachDrawFeedMedia(result);
                        if (mediaRequestSuccessListener != null) mediaRequestSuccessListener.invoke();
                    }

                    @Override
                    public void mediaRequestFailed(int code, String message) {
                        if (mediaRequestFailedListener != null) mediaRequestFailedListener.invoke(code, message);
                    }
                });
    }

    /**
     * The ad must already be detached from drawFeedMedia, as both callers ensure. release() runs
     * on every path. Only an ad that is still valid and was never shown goes back to the position
     * cache for another handle; an expired or shown one is destroyed.
     */
    private void recycleDrawFeedMedia(IDrawFeedMedia media) {
        media.release();
        if (media.checkMediaValidity() && !media.getShowState()) {
            MobMediaCacheManager.INSTANCE.insertMobMediaCache(positionId, media);
        } else {
            media.destroy();
        }
    }

    private void attachDrawFeedMedia(IDrawFeedMedia media) {
        // The identity check keeps the ad just stored from being recycled when the same instance
        // comes back a second time.
        IDrawFeedMedia previous = drawFeedMedia;
        drawFeedMedia = media;
        if (previous != null && previous != media) recycleDrawFeedMedia(previous);
        // The lambdas return Unit.INSTANCE because Kotlin's Function0 needs a return value. A null
        // field simply swallows the event.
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
    }

    /** An ad is loaded and held. */
    public boolean checkDrawFeedMediaState() {
        return drawFeedMedia != null;
    }

    /**
     * False with no ad held, even if an earlier ad was valid.
     */
    public boolean checkMediaValidity() {
        return drawFeedMedia != null && drawFeedMedia.checkMediaValidity();
    }

    public boolean checkMediaCacheTimeout() {
        return drawFeedMedia != null && drawFeedMedia.checkMediaCacheTimeout();
    }

    // ----- material -----

    public String getPlatformName() {
        return drawFeedMedia == null ? "" : drawFeedMedia.getPlatformName();
    }

    /**
     * Zero with no ad held, so an empty handle sorts behind any ad with a positive eCPM in
     * compareTo.
     */
    public int getECPM() {
        return drawFeedMedia == null ? 0 : drawFeedMedia.getECPM();
    }

    public MobSlotConfig getMobSlotConfig() {
        return drawFeedMedia == null ? null : drawFeedMedia.getMobSlotConfig();
    }

    public MediaRequestInfo getMediaRequestInfo() {
        return drawFeedMedia == null ? null : drawFeedMedia.getMediaRequestInfo();
    }

    public boolean getShowState() {
        return drawFeedMedia != null && drawFeedMedia.getShowState();
    }

    public boolean getClickState() {
        return drawFeedMedia != null && drawFeedMedia.getClickState();
    }

    public MobDrawFeedReadType getDrawFeedReadType() {
        return drawFeedMedia == null ? MobDrawFeedReadType.TYPE_UNKNOWN : drawFeedMedia.getDrawFeedReadType();
    }

    public MobMaterialShowType getDrawFeedShowType() {
        return drawFeedMedia == null ? MobMaterialShowType.TYPE_UNKNOWN : drawFeedMedia.getDrawFeedShowType();
    }

    public MobMaterialActionType getMaterialActionType() {
        return drawFeedMedia == null ? MobMaterialActionType.ACTION_UNKNOWN : drawFeedMedia.getMaterialActionType();
    }

    /**
     * These five text getters turn null into "", while getAppName through getPermissionLink pass
     * null through unchanged.
     */
    public String getTitle() {
        String value = drawFeedMedia == null ? null : drawFeedMedia.getTitle();
        return value == null ? "" : value;
    }

    public String getDescription() {
        String value = drawFeedMedia == null ? null : drawFeedMedia.getDescription();
        return value == null ? "" : value;
    }

    public String getImage() {
        String value = drawFeedMedia == null ? null : drawFeedMedia.getImage();
        return value == null ? "" : value;
    }

    public String getIcon() {
        String value = drawFeedMedia == null ? null : drawFeedMedia.getIcon();
        return value == null ? "" : value;
    }

    public String getRecommendActionText() {
        String value = drawFeedMedia == null ? null : drawFeedMedia.getRecommendActionText();
        return value == null ? "" : value;
    }

    /**
     * Can be null both with no ad held and when the ad itself has no value.
     */
    public String getAppName() {
        return drawFeedMedia == null ? null : drawFeedMedia.getAppName();
    }

    public String getPackageName() {
        return drawFeedMedia == null ? null : drawFeedMedia.getPackageName();
    }

    public String getVersionName() {
        return drawFeedMedia == null ? null : drawFeedMedia.getVersionName();
    }

    public String getPublisher() {
        return drawFeedMedia == null ? null : drawFeedMedia.getPublisher();
    }

    public String getPrivacyLink() {
        return drawFeedMedia == null ? null : drawFeedMedia.getPrivacyLink();
    }

    public String getPermissionLink() {
        return drawFeedMedia == null ? null : drawFeedMedia.getPermissionLink();
    }

    public Object getOriginalObject() {
        return drawFeedMedia == null ? null : drawFeedMedia.getOriginalObject();
    }

    // ----- interaction -----

    /** Shows a template ad in the container. */
    public void show(ViewGroup viewGroup) {
        if (drawFeedMedia != null) drawFeedMedia.show(viewGroup);
    }

    public void registerViewForInteraction(ViewGroup viewContainer, FrameLayout mediaView, List<? extends View> clickViews, List<? extends View> creativeViews) {
        // Both lists are copied into new ArrayList<View> because the ad takes List<View>, while
        // callers may pass lists of a View subtype.
        if (drawFeedMedia != null) drawFeedMedia.registerViewForInteraction(viewContainer, mediaView, new ArrayList<View>(clickViews), new ArrayList<View>(creativeViews));
    }

    public void insertMediaDownloadListener(MobMediaDownloadListener listener) {
        if (drawFeedMedia != null) drawFeedMedia.insertMediaDownloadListener(listener);
    }

    public void insertMediaVideoPlayListener(MobMediaVideoPlayListener listener) {
        if (drawFeedMedia != null) drawFeedMedia.insertMediaVideoPlayListener(listener);
    }

    public void resume() {
        if (drawFeedMedia != null) drawFeedMedia.resume();
    }

    /**
     * Drops the listeners; an ad still unused goes back to the position cache, a shown one is
     * destroyed. The request listeners stay.
     */
    public void release() {
        // Cleared first, so no show, click or close event reaches the app once this handle lets go
        // of the ad.
        mediaShowListener = null;
        mediaClickListener = null;
        mediaCloseListener = null;
        IDrawFeedMedia media = drawFeedMedia;
        // The field is cleared before recycling, so the handle reports no ad from this point and
        // the cached ad no longer belongs to it.
        drawFeedMedia = null;
        if (media != null) recycleDrawFeedMedia(media);
    }

    /** Like release, and the request listeners go too. */
    public void destroy() {
        // The request listeners are cleared before release, so a request still running ends
        // silently.
        mediaRequestSuccessListener = null;
        mediaRequestFailedListener = null;
        release();
    }

    /** The network's extra info about the ad (e.g. shopping-ad marks), or null. */
    public Map<String, Object> requestMediaExtraInfo() {
        return drawFeedMedia == null ? null : drawFeedMedia.requestMediaExtraInfo();
    }

    /** Higher eCPM first, so a priority queue of handles gives out the best paid ad. */
    @Override
    public int compareTo(MobDrawFeedMedia other) {
        // The arguments are swapped to sort in descending order: with this at 300 and other at
        // 500, compare(500, 300) is positive, so this handle sorts after the other.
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
}
