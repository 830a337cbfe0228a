package cn.callerio.news.model.taskcenter;

/**
 * Posted after signing in: whether to show the sign success dialog and the coins granted.
 */
public class TaskCenterSignDialogData {
    public boolean showDialog;
    public String rewardScore;

    public TaskCenterSignDialogData(boolean showDialog) {
        this(showDialog, null);
    }

    public TaskCenterSignDialogData(boolean showDialog, String rewardScore) {
        this.showDialog = showDialog;
        this.rewardScore = rewardScore;
    }
}
