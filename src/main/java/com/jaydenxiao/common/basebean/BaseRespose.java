package com.jaydenxiao.common.basebean;

import java.io.Serializable;

/**
 * 封装服务器返回数据：code 为 0 表示成功，msg 为提示，data 为内容
 */
public class BaseRespose<T> implements Serializable {
    /**
     * Only code 0 means success. RxSchedulers.handleResult turns any other code into a
     * ServerException carrying msg.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
