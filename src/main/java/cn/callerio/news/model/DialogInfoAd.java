package cn.callerio.news.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Text of a reward dialog with an ad: title, reward title and reason, and the ad config.
 */
public class DialogInfoAd {
    public String title;
    public String rewardTitle;
    public String rewardWhy;
    /** Text above the double button. */
    public String text;
    /** Dialog kind, such as "lucky" or "home_reward". */
    public String type;
    /** Reward action claimed after the reward video of a "lucky" dialog. */
    public String action;
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;

    /** True when a mixed (reward video) position is configured. */
    public boolean containsRewardVideoConfig() {
        return youthMediaConfig != null && !TextUtils.isEmpty(youthMediaConfig.getMedia_mixed_position_id());
    }
}
