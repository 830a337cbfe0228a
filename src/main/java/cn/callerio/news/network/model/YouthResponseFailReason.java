package cn.callerio.news.network.model;

/**
 * Why a request handed to youthSubscribe failed: the server's error answer (an API failure) or a
 * failure to get an answer at all.
 */
public class YouthResponseFailReason {

    private final int errorCode;
    private final String message;
    private final Throwable cause;
    private final boolean apiException;

    public YouthResponseFailReason(int errorCode, String message, Throwable cause, boolean apiException) {
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
        this.apiException = apiException;
    }

    /** The server's error code, or -1 when there was no usable answer. */
    public int getErrorCode() {
        return errorCode;
    }

    /** Text to show the reader. */
    public String getMessage() {
        return message;
    }

    /** The exception behind the failure, null for a server error answer. */
    public Throwable getCause() {
        return cause;
    }

    /** True when the server answered with an error, false for a network failure. */
    public boolean isApiException() {
        return apiException;
    }

    @Override
    public String toString() {
        return "YouthResponseFailReason{errorCode=" + errorCode + ", message=" + message
                + ", apiException=" + apiException + "}";
    }
}
