package cn.callerio.news.model;

/**
 * Extra data of the article detail page.
 */
public class ArticleDetailsBean {
    /** The share-for-reward entry shown in the detail title bar. */
    public HomeTask fire_share;

    public HomeTask getFire_share() {
        return fire_share;
    }
}
