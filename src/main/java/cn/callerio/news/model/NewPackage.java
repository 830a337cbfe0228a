package cn.callerio.news.model;

/**
 * The new user gift package.
 */
public class NewPackage {
    public int status;
    public String title;
    public String money;
    public String url;
}
