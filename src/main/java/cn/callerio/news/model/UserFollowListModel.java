package cn.callerio.news.model;

/**
 * A media account in a follow list.
 */
public class UserFollowListModel {
    public String id;
    public String media_id;
    public String name;
    public String avatar;
    public String desc;
    public int is_follow;
}
