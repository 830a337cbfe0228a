package cn.callerio.news.model.event;

/** Outside start data arrived while the app was running. */
public class ThirdStartAppOnlineMessageEvent {
}
