package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gold egg of an article in the feed: its reward and the ad shown with it.
 */
public class FeedRedPackageResponse {
    public String score;
    public String title;
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;
}
