package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "claim by hand" frame of an article reward.
 */
public class ManualRewardModel {
    public String score;
    public String title;
    public String button_text;
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;
}
