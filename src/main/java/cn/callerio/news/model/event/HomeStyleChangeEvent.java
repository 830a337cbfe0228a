package cn.callerio.news.model.event;

/** Sticky: the home style config changed. */
public class HomeStyleChangeEvent {
}
