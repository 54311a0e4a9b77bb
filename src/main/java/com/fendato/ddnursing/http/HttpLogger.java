/*
 * Forwards each line from OkHttp's logging interceptor to LogUtils.longd under the tag "http".
 */
package com.fendato.ddnursing.http;

import com.jaydenxiao.common.commonutils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtils.longd("http", message);
    }
}
