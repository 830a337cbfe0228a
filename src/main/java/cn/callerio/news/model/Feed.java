package cn.callerio.news.model;

/**
 * An item of the related-content list of a detail page.
 */
public class Feed extends Article {
}
