package cn.callerio.news.model.taskcenter;

/**
 * The task box row: boxes opened after 0, 3, 6 and 9 tasks, and the progress.
 */
public class TaskCenterBoxInfo {
    public TaskCenterItemInfo zero;
    public TaskCenterItemInfo three;
    public TaskCenterItemInfo six;
    public TaskCenterItemInfo nine;
    public int complete_num;
    public int more_task_num;
    public int available_score;
}
