/*
 * Describes how the app wants one position's ads filled, built through setters and read back
 * through getters. No setter checks or clamps its value, so a zero or negative count, an unknown
 * play-mode string or an odd size is stored as given. Defaults ask for one ad at unset view sizes
 * and a 1080 by 1920 px image. Video plays muted, without looping, and starts by itself only on
 * WIFI. Splash loading may take 3500 ms. The optional SlotRequestExtra stays null until set.
 */
package com.youth.mob.basic.bean.params;

/**
 * How the app wants one position's ads: count, sizes (in dp; -1 for "not given"), video play
 * policy and splash options. Boolean getters are named getX so Kotlin reads them as plain
 * properties.
 */
public class SlotRequestParams {

    /**
     * Defaults to one ad; a value of 0 or below is kept as is.
     */
    private int requestCount = 1;
    /** dp; -1 means the screen width */
    private float viewAcceptedWidth = -1F;
    /** dp; -1 means adaptive */
    private float viewAcceptedHeight = -1F;
    /** px */
    private int imageAcceptedWidth = 1080;
    /** px */
    private int imageAcceptedHeight = 1920;
    private boolean videoMutePlay = true;
    /** "ALWAYS", "WIFI" or "NEVER" */
    private String videoAutoPlay = "WIFI";
    private boolean videoPlayLoop = false;
    /** "LOAD" or "PRELOAD" */
    private String mediaLoadType = "LOAD";
    /** amount returned to the reader after an order (shopping ads) */
    private int mediaOrderCashBackAmount = 0;
    private boolean splashFullScreenShow = false;
    private boolean splashLimitClickArea = false;
    /** ms the splash may take to load */
    private long splashFetchDelay = 3500L;
    /** dp */
    private float splashViewAcceptedWidth = -1F;
    /** dp */
    private float splashViewAcceptedHeight = -1F;
    private boolean forceShowDownloadDialog = false;
    private boolean showPromptDialogWhenSkip = true;
    private boolean showRewardCountDownView = true;
    /** 1: ask before downloading on every network; otherwise only on mobile data */
    private int showDownloadConfirmDialogType = 0;
    /**
     * Null until set, so readers of getSlotRequestExtra must allow for null.
     */
    private SlotRequestExtra slotRequestExtra;

    public int getRequestCount() { return requestCount; }

    public void setRequestCount(int requestCount) { this.requestCount = requestCount; }

    public float getViewAcceptedWidth() { return viewAcceptedWidth; }

    public void setViewAcceptedWidth(float viewAcceptedWidth) { this.viewAcceptedWidth = viewAcceptedWidth; }

    public float getViewAcceptedHeight() { return viewAcceptedHeight; }

    public void setViewAcceptedHeight(float viewAcceptedHeight) { this.viewAcceptedHeight = viewAcceptedHeight; }

    public int getImageAcceptedWidth() { return imageAcceptedWidth; }

    public void setImageAcceptedWidth(int imageAcceptedWidth) { this.imageAcceptedWidth = imageAcceptedWidth; }

    public int getImageAcceptedHeight() { return imageAcceptedHeight; }

    public void setImageAcceptedHeight(int imageAcceptedHeight) { this.imageAcceptedHeight = imageAcceptedHeight; }

    /**
     * getVideoMutePlay and isVideoMutePlay read the same field, so they always agree.
     */
    public boolean getVideoMutePlay() { return videoMutePlay; }

    public void setVideoMutePlay(boolean videoMutePlay) { this.videoMutePlay = videoMutePlay; }

    /** The same flag, for callers that write isVideoMutePlay. */
    public boolean isVideoMutePlay() { return videoMutePlay; }

    /**
     * Returns the stored string, which may be null if a caller set it so.
     */
    public String getVideoAutoPlay() { return videoAutoPlay; }

    public void setVideoAutoPlay(String videoAutoPlay) { this.videoAutoPlay = videoAutoPlay; }

    public boolean getVideoPlayLoop() { return videoPlayLoop; }

    public void setVideoPlayLoop(boolean videoPlayLoop) { this.videoPlayLoop = videoPlayLoop; }

    public String getMediaLoadType() { return mediaLoadType; }

    public void setMediaLoadType(String mediaLoadType) { this.mediaLoadType = mediaLoadType; }

    public int getMediaOrderCashBackAmount() { return mediaOrderCashBackAmount; }

    public void setMediaOrderCashBackAmount(int amount) { this.mediaOrderCashBackAmount = amount; }

    public boolean getSplashFullScreenShow() { return splashFullScreenShow; }

    public void setSplashFullScreenShow(boolean splashFullScreenShow) { this.splashFullScreenShow = splashFullScreenShow; }

    public boolean getSplashLimitClickArea() { return splashLimitClickArea; }

    public void setSplashLimitClickArea(boolean splashLimitClickArea) { this.splashLimitClickArea = splashLimitClickArea; }

    public long getSplashFetchDelay() { return splashFetchDelay; }

    public void setSplashFetchDelay(long splashFetchDelay) { this.splashFetchDelay = splashFetchDelay; }

    public float getSplashViewAcceptedWidth() { return splashViewAcceptedWidth; }

    public void setSplashViewAcceptedWidth(float width) { this.splashViewAcceptedWidth = width; }

    public float getSplashViewAcceptedHeight() { return splashViewAcceptedHeight; }

    public void setSplashViewAcceptedHeight(float height) { this.splashViewAcceptedHeight = height; }

    public boolean getForceShowDownloadDialog() { return forceShowDownloadDialog; }

    public void setForceShowDownloadDialog(boolean force) { this.forceShowDownloadDialog = force; }

    public boolean getShowPromptDialogWhenSkip() { return showPromptDialogWhenSkip; }

    public void setShowPromptDialogWhenSkip(boolean show) { this.showPromptDialogWhenSkip = show; }

    public boolean getShowRewardCountDownView() { return showRewardCountDownView; }

    public void setShowRewardCountDownView(boolean show) { this.showRewardCountDownView = show; }

    public int getShowDownloadConfirmDialogType() { return showDownloadConfirmDialogType; }

    public void setShowDownloadConfirmDialogType(int type) { this.showDownloadConfirmDialogType = type; }

    /**
     * Returns the same SlotRequestExtra instance that was set, not a copy.
     */
    public SlotRequestExtra getSlotRequestExtra() { return slotRequestExtra; }

    /**
     * The reference is stored, so later changes to the extra's article fields are seen by anyone
     * holding these params.
     */
    public void setSlotRequestExtra(SlotRequestExtra slotRequestExtra) { this.slotRequestExtra = slotRequestExtra; }
}
