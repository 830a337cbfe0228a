package cn.callerio.news.model.event;

/** Posted after the app config has been fetched again. */
public class AppVersionConfigEvent {
}
