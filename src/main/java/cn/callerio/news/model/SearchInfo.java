package cn.callerio.news.model;

/**
 * A search result; laid out like a feed article.
 */
public class SearchInfo extends Article {
}
