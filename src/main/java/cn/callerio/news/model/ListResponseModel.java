package cn.callerio.news.model;

/**
 * Answer of the paged list endpoints; has_more tells whether another page exists.
 */
public class ListResponseModel<T> extends BaseResponseModel<T> {
    public int has_more;
    public int page;

    public boolean hasMore() {
        return has_more == 1;
    }
}
