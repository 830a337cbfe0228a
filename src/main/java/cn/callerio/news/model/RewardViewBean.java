package cn.callerio.news.model;

/**
 * Config of the reading reward circle: where it is shown and the tip shown when today's
 * rewards are used up.
 */
public class RewardViewBean {
    public int is_show_article = 1;
    public int is_show_video = 1;
    public String top_tips = "今日阅读奖励已领完";

    public boolean isShowArticle() {
        return is_show_article == 1;
    }

    public boolean isShowVideo() {
        return is_show_video == 1;
    }

    public String getTopTips() {
        return top_tips;
    }
}
