package cn.callerio.news.model;

/**
 * Plain answer of the message endpoints: success flag, code, message and data.
 */
public class RESTResult<T> {
    public boolean success;
    public int error_code;
    public String message;
    public T items;

    public boolean isSuccess() {
        return success;
    }
}
