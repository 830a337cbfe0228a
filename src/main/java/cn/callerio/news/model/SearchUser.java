package cn.callerio.news.model;

/**
 * A media account found by search.
 */
public class SearchUser {
    public String media_id;
    public String nickname;
    public String avatar;
    public String desc;
    public int fans_num;
    public int is_follow;
}
