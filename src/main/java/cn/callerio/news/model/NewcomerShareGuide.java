package cn.callerio.news.model;

/**
 * The share step of the new user guide.
 */
public class NewcomerShareGuide {
    public String title;
    public String score;
    public String btn_desc;
}
