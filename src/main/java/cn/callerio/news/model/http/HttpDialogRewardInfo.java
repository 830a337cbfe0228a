/*
 * Holds the reward dialog payload, filled by Gson from the server's JSON, with up to five button
 * slots of HttpDialogRewardButtonInfo. getRewardVideoButton checks only button and button2 for a
 * video action. The string getters turn null into an empty string, and containsRewardVideoConfig
 * reports whether the attached media config names a mixed position id.
 */
package cn.callerio.news.model.http;

import android.text.TextUtils;

import cn.callerio.news.model.YouthMediaConfig;

import com.google.gson.annotations.SerializedName;

/**
 * 奖励弹框信息
 */

public class HttpDialogRewardInfo {

    /**
     * code:
     * red  : 6.66                                              10	N		红包金额，单位：元
     * red_packet : 提现金额：3元                                  10	N		红包基础文案
     * title : 恭喜：                                           10	N		提示文案
     * desc : 获得6分钱                                         10	N		说明文案
     * score : 采集了针对猪的病毒，克隆出针对人体的病毒+6         10	Y		基本分
     * extra : 阅读奖励1金币                                   10	N		默认分
     * tips : 广而告之 随机奖励                                 10      N       大转盘添加的说明文字
     */

    public String circle;
    public String title;
    public String desc;
    public String score;
    public String score_label;
    /**
     * 添加user_score_str字段之后，展示由 user_score_title +  user_score_str + user_score_unit 三部分组成
     */
    public String user_score_title; //"提现金额："
    public String user_score_str; //7.27或805个福气豆
    public String user_score_unit; //元(非必传)
    public String red_packet_str;
    public String red_packet_label;
    public String tips;
    /**
     * Gson runs the no-argument constructor, so this default of 5 remains whenever the JSON omits
     * "second".
     */
    public long second = 5;
    public String extra;
    public String score_show;
    public boolean isShowCoutTime;
    public String dialog_type;
    public String index;
    /**
     * Either the "red_packet" key or the "red" key fills this one field.
     */
    @SerializedName(value = "red_packet", alternate = {"red"})
    public String red_packet;

    //扩展信息，目前为分享按钮
    public ExtendBean extend;


    public HttpDialogRewardButtonInfo button;
    public HttpDialogRewardButtonInfo button2;


    public HttpDialogRewardButtonInfo replace_button;
    public HttpDialogRewardButtonInfo insert_button;
    public HttpDialogRewardButtonInfo half_button;
    /**
     * These boxed Integer fields stay null when their keys are absent, which keeps a missing value
     * distinct from 0. is_sign_withdraw is a primitive and falls back to 0 instead.
     */
    public Integer hide_golden_egg;
    public int is_sign_withdraw;
    public Integer total_red;
    public Integer total_score;
    public Integer next_reward_duration;
    public Integer next_reward_max_progress;

    @SerializedName(value = "youth_media_config")
    public YouthMediaConfig youthMediaConfig;
    public String action;


    public HttpDialogRewardInfo() {
    }

    /**
     * Builds a dialog locally rather than from JSON. extra is set to "0", and every button slot
     * stays null, so getRewardVideoButton returns null for such an instance.
     */
    public HttpDialogRewardInfo(String title, String desc, String score, YouthMediaConfig rewardVideoConfig) {
        this.title = title;
        this.desc = desc;
        this.score = score;
        this.extra = "0";
        youthMediaConfig = rewardVideoConfig;
    }


    /**
     * 取右侧领取奖励文案的两个按钮中，哪个是看视频按钮，
     * 由前端给按钮确认action标识，目前仅有videoButton，double_video
     *
     * @return 还有可能为null
     */
    public HttpDialogRewardButtonInfo getRewardVideoButton() {
        // button is checked first and wins if both qualify. For example, with button action
        // "share_button" and button2 action "double_video", button2 is returned. If neither has a
        // video action, the result is null.
        if (button != null
                && button.isRewardVideoButton()) {
            return button;
        } else if (button2 != null
                && button2.isRewardVideoButton()) {
            return button2;
        }
        return null;
    }

    public String getDialogType() {
        // Returns "" instead of null, so callers can call equals on the result without a null
        // check.
        return dialog_type == null ? "" : dialog_type;
    }

    public String getAction() {
        return action == null ? "" : action;
    }

    /**
     * Returns false when the config is missing, and also when its mixed position id is null or
     * empty, since TextUtils.isEmpty covers both.
     */
    public boolean containsRewardVideoConfig() {
        if (youthMediaConfig == null) {
            return false;
        }
        return !TextUtils.isEmpty(youthMediaConfig.getMedia_mixed_position_id());

    }

    @Override
    public String toString() {
        // Prints only some fields. replace_button, insert_button, half_button, the totals and
        // youthMediaConfig are left out.
        return "HttpDialogRewardInfo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", score='" + score + '\'' +
                ", score_show='" + score_show + '\'' +
                ", user_score_title='" + user_score_title + '\'' +
                ", user_score_str='" + user_score_str + '\'' +
                ", user_score_unit='" + user_score_unit + '\'' +
                ", red_packet='" + red_packet + '\'' +
                ", circle='" + circle + '\'' +
                ", tips='" + tips + '\'' +
                ", isShowCoutTime=" + isShowCoutTime +
                ", second=" + second +
                ", dialog_type='" + dialog_type + '\'' +
                ", extend=" + extend +
                ", action='" + action + '\'' +
                ", index='" + index + '\'' +
                ", extra='" + extra + '\'' +
                ", button=" + button +
                ", button2=" + button2 +
                '}';
    }
}
