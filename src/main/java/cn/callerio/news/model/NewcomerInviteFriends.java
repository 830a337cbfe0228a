package cn.callerio.news.model;

/**
 * The invite step of the new user guide.
 */
public class NewcomerInviteFriends {
    public String title;
    public String score;
}
