package cn.callerio.news.model;

/**
 * Result of binding an Alipay account.
 */
public class BindAlipayTask {
    public String nickname;
    public String avatar;
}
