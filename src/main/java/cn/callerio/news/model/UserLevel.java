package cn.callerio.news.model;

/**
 * Level of the user, cached as JSON under "user_level".
 */
public class UserLevel {
    public int level;
    public String title;
    /** 1 shows the bind-Alipay row. */
    public int is_show_bind_pay;
}
