package cn.callerio.news.model;

/**
 * Answer of the invite code endpoints: the text shown and the coins of binding.
 */
public class BindInviteCodeBean {
    public String code;
    public String title;
    /** Explanation shown on the invite code page. */
    public String text;
    public String desc;
    public String score;
}
