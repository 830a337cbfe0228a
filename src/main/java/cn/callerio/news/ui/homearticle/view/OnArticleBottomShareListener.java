package cn.callerio.news.ui.homearticle.view;

/**
 * Buttons of the article page's bottom bar.
 */
public interface OnArticleBottomShareListener {
    void onShareClick();

    void onCollectClick();

    void onCommentClick();

    /** The "write a comment" box. */
    void onCommentDialogClick();
}
