package cn.callerio.news.model.config;

/**
 * Video feed switches: 1 shows the auto play / continue play settings.
 */
public class VideoFeedConf {
    public int is_auto_play;
    public int is_continue_play;
}
