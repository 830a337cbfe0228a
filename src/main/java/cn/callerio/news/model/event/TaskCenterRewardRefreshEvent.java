package cn.callerio.news.model.event;

/** Sticky: the task center data has to be loaded again. */
public class TaskCenterRewardRefreshEvent {
}
