package cn.callerio.news.model;

/**
 * A tag of a goods card: type 0 is a text tag, 1 to 4 are image tags.
 */
public class AdLabelItem {
    public int type;
    public String text;
}
