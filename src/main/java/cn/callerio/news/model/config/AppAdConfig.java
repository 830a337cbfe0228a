package cn.callerio.news.model.config;

import cn.callerio.news.service.nav.NavInfo;

/**
 * The ad config of the server (v15/config/adconfig.json).
 */
public class AppAdConfig {
    /** The app's own splash image ad, null when off. */
    public SplashConf ad_splash_conf;
    /** 1 shows an interstitial when the treasure box reward dialog closes. */
    public int short_video_box_close_control;
    /** 1 shows an interstitial when the double reward dialog closes. */
    public int short_video_double_close_control;
    /** Share (0, 1] of the system fling velocity used by the related list of an article. */
    public Float article_relate_fling_rate;

    public int getShort_video_double_close_control() {
        return short_video_double_close_control;
    }

    public Float getArticle_relate_fling_rate() {
        return article_relate_fling_rate;
    }

    /** The splash image and where tapping it leads; count is the daily show limit. */
    public static class SplashConf extends NavInfo {
        public String image;
        public int count;
    }
}
