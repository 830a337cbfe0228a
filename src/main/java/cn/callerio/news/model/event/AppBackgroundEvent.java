package cn.callerio.news.model.event;

/** Posted when the app goes to the background. */
public class AppBackgroundEvent {
}
