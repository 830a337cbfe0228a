package cn.callerio.news.model.event;

/** Sticky: the new user login reward was shown. */
public class LoginRewardShowEvent {
}
