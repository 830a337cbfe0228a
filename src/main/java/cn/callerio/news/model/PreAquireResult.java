package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reward the next reward video would give, fetched before it is played (high cache show).
 */
public class PreAquireResult {
    public int score;
    /** Label of the button, such as "最高翻5倍"; may be empty. */
    @SerializedName(value = "label_str", alternate = {"score_label"})
    public String labelStr;
    /** Text of the reward video button. */
    @SerializedName("button_text")
    public String buttonText;

    public String getLabelStr() {
        return labelStr;
    }
}
