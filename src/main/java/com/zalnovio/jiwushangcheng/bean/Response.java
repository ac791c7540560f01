package com.zalnovio.jiwushangcheng.bean;

/**
 * The servers' answer: code 0 is success, msg says why not, data holds the payload.
 */
public class Response<T> {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
