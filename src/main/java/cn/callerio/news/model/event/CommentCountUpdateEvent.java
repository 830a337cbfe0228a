package cn.callerio.news.model.event;

/** The comment count of an article changed. */
public class CommentCountUpdateEvent {
    public String articleId;
    public int commentNum;

    public CommentCountUpdateEvent(String articleId, int commentNum) {
        this.articleId = articleId;
        this.commentNum = commentNum;
    }
}
