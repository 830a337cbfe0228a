package cn.callerio.news.model;

/**
 * The reading step of the new user guide.
 */
public class NewcomerReadGuide {
    public String title;
    public String score;
    public String btn_desc;
}
