package cn.callerio.news.model;

/**
 * Progress of the simple ad task.
 */
public class SimpleTaskData {
    public int count;
    public int total;
    public String score;
}
