/*
 * Unchecked exception that holds only a message, with no other state.
 */
package com.jaydenxiao.common.baserx;

/**
 * 自定义异常类:数据解析出错
 */
public class DataFormatException extends RuntimeException{
    /**
     * Passes msg straight to RuntimeException, so getMessage() returns it unchanged.
     */
    public DataFormatException(String msg){
        super(msg);
    }
}
