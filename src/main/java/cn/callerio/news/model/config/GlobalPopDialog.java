package cn.callerio.news.model.config;

import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.model.YouthMediaConfig;
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo;

import com.google.gson.annotations.SerializedName;

/**
 * A global ad reward popup: on which pages it may show, how often (time_interval minutes apart,
 * times_limit a day) and the lowest ad price (ecpm) worth showing it for.
 */
public class GlobalPopDialog {
    /** Page names the popup may show on. */
    public List<String> show_list = new ArrayList<>();
    public float min_ecpm_price;
    /** Minutes between two showings. */
    public long time_interval;
    /** Showings per day. */
    public int times_limit;
    public String score;
    public String score_unit;
    public String score_label;
    public String reward_action;
    public String send_reward_action;
    public List<HttpDialogRewardButtonInfo> button_list;
    public ImageConfig image_config = new ImageConfig();
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig = new YouthMediaConfig();

    public List<String> getShow_list() {
        return show_list;
    }

    public float getMin_ecpm_price() {
        return min_ecpm_price;
    }

    public long getTime_interval() {
        return time_interval;
    }

    public int getTimes_limit() {
        return times_limit;
    }

    /** The popup image and where its parts sit on it (biases in 0..1). */
    public static class ImageConfig {
        public String image;
        /** Width:height ratio, such as "3:4". */
        public String image_ratio = "3:4";
        public float content_vertical_bias = 0.5f;
        public float content_horizontal_bias = 0.5f;
        public float close_vertical_bias = 0f;
        public float close_horizontal_bias = 1f;
        /** Animation progress at which the close button / content appear. */
        public float close_show_percent = 1f;
        public float content_show_percent = 1f;
    }
}
