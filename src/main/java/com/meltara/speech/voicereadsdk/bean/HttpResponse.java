package com.meltara.speech.voicereadsdk.bean;

/**
 * The envelope of every answer of the ad server: code 200 is success, data holds the payload.
 */
public class HttpResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
