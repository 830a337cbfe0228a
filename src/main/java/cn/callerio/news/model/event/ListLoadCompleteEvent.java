package cn.callerio.news.model.event;

/** A feed list finished its first load. */
public class ListLoadCompleteEvent {
}
