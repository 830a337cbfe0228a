package cn.callerio.news.model;

/**
 * Content of the home screen widget: a hot article, the user's coins and the sign state.
 */
public class WidgetCardInfo {
    public Article feed_data;
    /** Local path of the downloaded thumbnail of feed_data. */
    public String thumbPath;
    /** Coins to earn, shown on the badge. */
    public String score;
    public String today_score;
    /** "0" when not signed in today. */
    public String is_sign;
}
