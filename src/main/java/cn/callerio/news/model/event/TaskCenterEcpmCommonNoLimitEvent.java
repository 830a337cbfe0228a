package cn.callerio.news.model.event;

import cn.callerio.news.mob.common.bean.YouthMediaExtra;

/** A no-limit reward video of the task center was watched; the reward is claimed with these. */
public class TaskCenterEcpmCommonNoLimitEvent {
    public String action;
    public String param;
    public YouthMediaExtra youthMediaExtra;

    public TaskCenterEcpmCommonNoLimitEvent(String action, String param, YouthMediaExtra youthMediaExtra) {
        this.action = action;
        this.param = param;
        this.youthMediaExtra = youthMediaExtra;
    }
}
