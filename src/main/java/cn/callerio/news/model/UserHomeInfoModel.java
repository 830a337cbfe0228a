package cn.callerio.news.model;

/**
 * Header of a media account's home page.
 */
public class UserHomeInfoModel {
    public String media_id;
    public String name;
    public String avatar;
    public String desc;
    public int fans_num;
    public int follow_num;
    /** 1 when the user follows this account. */
    public int is_follow;

    public boolean isFollow() {
        return is_follow == 1;
    }

    public void setFollow(boolean follow) {
        is_follow = follow ? 1 : 0;
    }
}
