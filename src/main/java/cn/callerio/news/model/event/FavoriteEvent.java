/*
 * Carries an article id and its new collected state in public fields that only the constructor
 * sets, with plain getters.
 */
package cn.callerio.news.model.event;

/** An article was collected or uncollected. */
public class FavoriteEvent {
    public String id;
    public boolean isFavorite;

    public FavoriteEvent(String id, boolean isFavorite) {
        this.id = id;
        this.isFavorite = isFavorite;
    }

    public String getId() {
        return id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
