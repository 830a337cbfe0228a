package cn.callerio.news.ui.homearticle.articledetail.local;

/**
 * Answer to a like/unlike of an article.
 */
public class ArticleDetailThumbsUpInfo {
    public boolean success;
    public String message;
    /** 1 liked, 0 not. */
    public int thumbs_up;
    public int thumbs_up_num;

    public boolean isThumbsUp() {
        return thumbs_up == 1;
    }
}
