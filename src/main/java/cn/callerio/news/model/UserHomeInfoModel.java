package cn.callerio.news.model;

/**
 * Header of a media account's home page.
 */
public class UserHomeInfoModel {
    public String media_id;
    public String nickname;
    public String avatar;
    public String desc;
    public int fans_num;
    public int follow_num;
    /** 1 when the user follows this account. */
    public int is_follow;
}
