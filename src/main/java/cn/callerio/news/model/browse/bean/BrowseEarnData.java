package cn.callerio.news.model.browse.bean;

/**
 * A started browse task: the page to browse and how long (seconds).
 */
public class BrowseEarnData {
    public String task_id;
    public String url;
    public String title;
    public int stay_time = 15;
}
