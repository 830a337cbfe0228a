package com.meltara.speech.net;

/**
 * A failed request: the server's code and message, or the network error and its cause.
 */
public class ErrorInfo {

    public final int code;
    public final String message;
    public final Throwable cause;

    public ErrorInfo(int code, String message) {
        this(code, message, null);
    }

    public ErrorInfo(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
