package cn.callerio.news.model.event;

/** Sticky: the task center shows a reward dialog; type 2 is the treasure box. */
public class TaskCenterRewardDialogEvent {
    public String score;
    public String money;
    public boolean isPlus;
    public int type;

    public TaskCenterRewardDialogEvent(String score, String money, boolean isPlus, int type) {
        this.score = score;
        this.money = money;
        this.isPlus = isPlus;
        this.type = type;
    }
}
