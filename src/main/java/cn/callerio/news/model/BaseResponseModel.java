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
    /** Server time the data was made, in seconds (hot lists). */
    public long timestamp;
    /** Coins granted by the request (share and read callbacks), 0 when none. */
    public int score;
    /** State after a toggle request, such as 1 collected / 0 not collected. */
    public int flag;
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
