package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "watch ads" task: its reward per ad and how many are left today.
 */
public class SimpleMobRoi10Config {
    public int id;
    public int score;
    public String reward_action;
    public int extra_score;
    public String extra_reward_action;
    public int surplus;
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;
}
