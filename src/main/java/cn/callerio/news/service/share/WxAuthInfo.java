package cn.callerio.news.service.share;

/**
 * WeChat's answer to the access-token and user-info requests (both answer with this shape).
 */
public class WxAuthInfo {
    public String access_token;
    public long expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public int errcode;
    public String errmsg;
}
