package cn.callerio.news.model.event;

/** Sticky: a browse-earn step finished; the task center shows its next guide. */
public class TaskCenterBrowseEarnEvent {
}
