package cn.callerio.news.model.browse.bean;

/**
 * State of a browse task on the server: 1 when its time is complete.
 */
public class BrowseEarnStatus {
    public int status;
    /** Seconds still to browse. */
    public int remain_time;

    public boolean isComplete() {
        return status == 1;
    }
}
