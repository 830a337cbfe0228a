package cn.callerio.news.model.event;

/** Posted when the reading time of an article was reported. */
public class ArticleReadTimeEvent {
}
