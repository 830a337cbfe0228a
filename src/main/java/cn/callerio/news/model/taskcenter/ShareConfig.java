package cn.callerio.news.model.taskcenter;

/**
 * The share asked for by a sign-in day; the same data as the general share configuration.
 */
public class ShareConfig extends cn.callerio.news.model.config.ShareConfig {
}
