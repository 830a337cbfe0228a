package cn.callerio.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading-reward progress of the article timer dialog.
 */
public class DialogInfoData {
    /** Articles read today. */
    public int read_article_num;
    /** Reading time today, in seconds. */
    public int reqd_time;
    public int read_article_new_score;
    /** Score lost tomorrow when today's steps are not claimed. */
    public int next_day_decute_score;
    /** The three steps, in order. */
    public List<TaskData> task_list = new ArrayList<>();
}
