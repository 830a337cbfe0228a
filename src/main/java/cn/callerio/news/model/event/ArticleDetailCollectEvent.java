package cn.callerio.news.model.event;

/** Asks the detail page of the article with this id to toggle its collection. */
public class ArticleDetailCollectEvent {
    public String id;

    public ArticleDetailCollectEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
