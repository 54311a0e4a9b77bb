/*
 * Unchecked exception that holds only a message, with no other state.
 */
package com.jaydenxiao.common.baserx;

/**
 * 自定义异常类:token异常
 */
public class TokenException extends RuntimeException{
    /**
     * Passes msg straight to RuntimeException, so getMessage() returns it unchanged.
     */
    public TokenException(String msg){
        super(msg);
    }
}
