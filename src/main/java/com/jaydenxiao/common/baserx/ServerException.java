package com.jaydenxiao.common.baserx;

/**
 * 服务器返回的异常
 */
public class ServerException extends RuntimeException {
    /**
     * The message is the server's msg text as received and may be null.
     */
    public ServerException(String msg) {
        super(msg);
    }
}
