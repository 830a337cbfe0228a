package cn.callerio.news.model.event;

/** The user got a reward. */
public class UserGetRewardEvent {
}
