package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky wheel: its prizes and how many draws are left.
 */
public class LotteryConfig {
    public String title;
    /** Draws left today. */
    public int num;
    public String action;
    @SerializedName("list")
    public List<LotteryItem> lotteryItems = new ArrayList<>();
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;

    public static class LotteryItem {
        public String id;
        public String title;
        public String image;
        public String score;
        /** 1 coins, 2 cash. */
        public int type;
    }
}
