package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * The result of one reading / video reward circle.
 */
public class TimeConfig {
    /** Coins granted by this circle, "0" or empty when none. */
    public String read_score;
    /** Tip shown above the reward circle. */
    public String times_title;
    /** 1 when today's reward of this content is complete. */
    public int complete;
    /** 1 plays the coin sound. */
    @SerializedName("play_sound")
    public int playSound;

    public boolean isComplete() {
        return complete == 1;
    }
}
