package cn.callerio.news.model.event;

/** A media account was followed or unfollowed. */
public class UserFollowEvent {
    public String userId;
    public boolean isFollow;
    /** False when the sender already updated its own view. */
    public boolean notifySender;

    public UserFollowEvent(String userId, boolean isFollow) {
        this(userId, isFollow, true);
    }

    public UserFollowEvent(String userId, boolean isFollow, boolean notifySender) {
        this.userId = userId;
        this.isFollow = isFollow;
        this.notifySender = notifySender;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
