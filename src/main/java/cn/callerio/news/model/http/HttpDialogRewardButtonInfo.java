/*
 * Describes one button of a reward dialog, classified by the action string it inherits from
 * NavInfo. The two predicates sort it into a reward-video button or a share button, and the other
 * fields carry its label, tips, share text and reward action names.
 */
package cn.callerio.news.model.http;

import cn.callerio.news.service.nav.NavInfo;

public class HttpDialogRewardButtonInfo extends NavInfo {


    public static final String SHARE_BUTTON = "share_button";

    //    普通看视频，领三倍，"action": "videoButton",
    public static final String VIDEO_BUTTON = "videoButton";
    //    看视频翻倍 "action": "double_video",
    public static final String DOUBLE_VIDEO = "double_video";
    /**
     * 主按钮文字
     */
    public String label;
    /**
     * 主按钮小字
     */
    public String tips;
    /**
     * 二维码读秒内容
     */
    public String score_label;

    /**
     * 分享链接二维码
     */
    public String share_url;


    /**
     * 分享文案
     */
    public String share_content;

    /**
     * 提交奖励Action
     */
    public String reward_action;

    /**
     * 看完视频Action
     */
    public String send_reward_action;

    /**
     * 分数
     */
    public String score;
    public String score_unit;

    /**
     * Compares action against the literal values that VIDEO_BUTTON and DOUBLE_VIDEO hold, not the
     * constants themselves, so any change to those values must be made here too. A null action
     * yields false.
     */
    public boolean isRewardVideoButton() {
        return "videoButton".equals(action)
                || "double_video".equals(action);
    }

    public boolean isShare() {
        return "share_button".equals(action);
    }
}
