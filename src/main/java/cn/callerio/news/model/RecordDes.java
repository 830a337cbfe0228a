package cn.callerio.news.model;

/**
 * Ad copy text of the income records page.
 */
public class RecordDes {
    public String title;
    public String desc;
}
