package cn.callerio.news.model.event;

/** Asks the article detail page to open its share panel. */
public class ArticleShareEvent {
}
