/*
 * Carries the app experience page's settings and its nested text config across Parcel boundaries
 * as one JSON string, so the nested classes, which are not Parcelable, travel too.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.JsonParcel;

/**
 * The app experience page as the server describes it.
 */
public class ExperienceAdvertPageInfo implements Parcelable {

    private String adName = "";
    private int pageMode;
    private String sponsorLogo;
    private int delaySeconds;
    private int btnTipsShow;
    /**
     * The close image flag defaults to 1 and the required duration to 30 when the data leaves them
     * out.
     */
    private int imgCloseIsShow = 1;
    /** Seconds the app must be used for the reward. */
    private int duration = 30;
    /**
     * Has no default, so it is null unless the data supplies one; pageTextConfig, by contrast,
     * starts as a fresh object.
     */
    private DownloadH5Config downloadH5Config;
    private ExperienceAdvertExternalInfo pageTextConfig = new ExperienceAdvertExternalInfo();

    public String getAdName() { return adName; }
    public int getPageMode() { return pageMode; }
    public String getSponsorLogo() { return sponsorLogo; }
    public int getDelaySeconds() { return delaySeconds; }
    public int getBtnTipsShow() { return btnTipsShow; }
    public int getImgCloseIsShow() { return imgCloseIsShow; }
    public int getDuration() { return duration; }
    public DownloadH5Config getDownloadH5Config() { return downloadH5Config; }
    public ExperienceAdvertExternalInfo getPageTextConfig() { return pageTextConfig; }

    public static class DownloadH5Config {
        private String btn;

        public String getBtn() { return btn; }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested configs go into the same JSON string, so they need no Parcelable code of their
        // own.
        JsonParcel.write(dest, this);
    }

    public static final Creator<ExperienceAdvertPageInfo> CREATOR = JsonParcel.creator(ExperienceAdvertPageInfo.class);
}
