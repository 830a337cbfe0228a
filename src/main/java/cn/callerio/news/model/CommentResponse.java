package cn.callerio.news.model;

/**
 * Answer of the comment list endpoint: the list plus the ids used to page it.
 */
public class CommentResponse<T> extends BaseResponseModel<T> {
    public String since_id;
    public String max_id;
    public int total;
}
