package cn.callerio.news.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A reward dialog from the server: title, score, an optional invite button, an optional reward
 * video button and the ad shown under it.
 */
public class DialogInfo {
    public String title;
    public String score;
    /** Invite button, null when not shown. */
    public Invate invate;
    /** Reward video button, null when not shown. */
    public VideoAd video_ad;
    /** The texts of the two-image ad variant. */
    public DialogInfoAd img_two_ad = new DialogInfoAd();
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;

    public boolean containsRewardVideoConfig() {
        return youthMediaConfig != null && !TextUtils.isEmpty(youthMediaConfig.getMedia_mixed_position_id());
    }

    public static class Invate {
        public String title;
        public String is_wap;
        public String action;
        public String url;
        public String is_login;
    }

    public static class VideoAd {
        public String title;
    }
}
