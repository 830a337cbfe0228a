package cn.callerio.news.model.event;

/** Sticky: the browse-earn task changed. */
public class TaskCenterBrowseEarnTaskChangeEvent {
}
