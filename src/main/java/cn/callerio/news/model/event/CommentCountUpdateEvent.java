package cn.callerio.news.model.event;

/** The comment count of an article changed. */
public class CommentCountUpdateEvent {
    public String articleId;
    public String commentNum;

    public CommentCountUpdateEvent(String articleId, String commentNum) {
        this.articleId = articleId;
        this.commentNum = commentNum;
    }
}
