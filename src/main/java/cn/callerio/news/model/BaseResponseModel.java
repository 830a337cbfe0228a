package cn.callerio.news.model;

/**
 * Common wrapper of the server's answers: {"success":true,"error_code":0,"message":"","items":...}.
 */
public class BaseResponseModel<T> {
    public boolean success;
    public int error_code;
    public String message;
    public T items;
    /** Server time of the answer, in seconds. */
    public long time;
    /** Coins granted by the request (share and read callbacks), 0 when none. */
    public int score;
    /** Message shown in the share toast after a share. */
    public String banners;

    public BaseResponseModel() {
    }

    public BaseResponseModel(T items) {
        this.success = true;
        this.items = items;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public int getError_code() {
        return error_code;
    }
}
