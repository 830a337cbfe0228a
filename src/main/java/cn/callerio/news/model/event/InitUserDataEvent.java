package cn.callerio.news.model.event;

/** The cached user data was (re)loaded. */
public class InitUserDataEvent {
}
