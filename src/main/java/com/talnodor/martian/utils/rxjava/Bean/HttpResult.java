package com.talnodor.martian.utils.rxjava.Bean;

import core.module.net.http.HttpData;

/**
 * The server envelope: {"code":200,"msg":"...","data":...}.
 */
public class HttpResult<T> implements HttpData<T> {
    /**
     * Filled by Gson from the envelope; there are no setters, and missing keys leave 0 and null.
     */
    private int code;
    private String msg;
    private T data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
