package cn.callerio.news.model.event;

import cn.callerio.news.mob.common.bean.YouthMediaExtra;

/** A reward video started from the task center finished. */
public class TaskCenterVideoAdFinishEvent {
    public YouthMediaExtra youthMediaExtra;

    public TaskCenterVideoAdFinishEvent(YouthMediaExtra youthMediaExtra) {
        this.youthMediaExtra = youthMediaExtra;
    }
}
