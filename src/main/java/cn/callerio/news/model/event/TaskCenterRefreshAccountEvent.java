package cn.callerio.news.model.event;

import cn.callerio.news.model.taskcenter.TaskCenterSignInfo;

/** Sticky: the account shown in the task center header changed. */
public class TaskCenterRefreshAccountEvent {
    public TaskCenterSignInfo info;

    public TaskCenterRefreshAccountEvent(TaskCenterSignInfo info) {
        this.info = info;
    }
}
