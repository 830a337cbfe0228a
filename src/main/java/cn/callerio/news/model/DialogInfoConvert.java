package cn.callerio.news.model;

/**
 * Answer of the double / video reward claim: the granted score.
 */
public class DialogInfoConvert {
    public int score;
    public String title;
    public String desc;
}
