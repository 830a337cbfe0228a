package cn.callerio.news.model.event;

/** Posted when the circle reward of an article detail was granted. */
public class ArticleDetailCircleReward {
}
