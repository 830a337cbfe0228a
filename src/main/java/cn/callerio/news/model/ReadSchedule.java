/*
 * Plain holder of articles read today, the day's target and a score.
 */
package cn.callerio.news.model;

/**
 * Today's reading progress.
 */
public class ReadSchedule {
    public int read_num;
    public int total_num;
    public String score;
}
