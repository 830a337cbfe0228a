package cn.callerio.news.ui.homearticle.articledetail;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import cn.callerio.news.model.HomeTask;
import cn.callerio.news.model.config.ShareConfig;
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo;

/**
 * Detail config of an article or video (the detail endpoints answer with this object directly):
 * author, share settings, comment switch, reading-reward circle, playable url...
 */
public class ArticleDetailConfigInfo {
    public boolean success;
    public String message;

    /** The content's title (shown above a video's detail). */
    public String title;
    public String media_id;
    public int source_type;
    public String account_name;
    public String account_avatar;
    public int fans_num;
    public long read_sum;
    /** Publish time, in seconds. */
    public long input_time;
    /** 1 when the reader follows the author. */
    public int is_follow;

    public String article_url;
    public String audio_play_url;
    public String video_play_url;
    public String h5_extra;
    /** "1" when comments are switched off. */
    public String ban_comment;
    public int is_collect;
    public int comment_num;
    public int is_thumbs_up;
    /** 1 when the article is no longer available. */
    public int is_expire;

    public String share_url;
    public String money;
    public String share_guide_title = "";
    public int is_show_share_conf;
    public ShareConfig share_conf;
    public int third_way;
    public int third_way_pyq;
    /** 1: the bottom share card shares to moments. */
    public int share_card_pyq;
    /** 1: a share dialog is offered when the reader leaves. */
    public int show_share_dialog;
    public String share_bottom_guide_text;
    public TaskCenterItemInfo share_bottom_guide_action;
    public Integer share_bottom_guide_show_time;
    @SerializedName("fire_share")
    public HomeTask fireShare;
    public CircleConfig circle_config;

    public String content_keywords;
    public String cat_name;
    public String last_week_read_duration;
    public String last_week_read_days;
    public String user_tag;

    public boolean isFollow() {
        return is_follow == 1;
    }

    public void setFollow(boolean follow) {
        is_follow = follow ? 1 : 0;
    }

    public boolean isBottomShareCardPyq() {
        return share_card_pyq == 1;
    }

    public boolean isShowShareDialog() {
        return show_share_dialog == 1;
    }

    /** A video with a play url. */
    public boolean isPlayable() {
        return !TextUtils.isEmpty(video_play_url);
    }

    /** Today's reading circles of the reader. */
    public static class CircleConfig {
        /** Circles completed today. */
        public int read_circle;
        /** Circles that still give a reward today. */
        public int reward_circle;
    }
}
