package com.jaydenxiao.common.commonutils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Chunk size in characters, kept below Logcat's per-entry limit.
     */
    private static final int MAX_LENGTH = 3000;

    public static void logd(String message) {
        Log.d(TAG, message);
    }

    /**
     * 长日志分段输出，避免被截断
     */
    public static void longd(String tag, String message) {
        // An empty message logs nothing. For example, 7000 characters are logged as 3000, 3000 and
        // 1000.
        for (int i = 0; i < message.length(); i += MAX_LENGTH) {
            Log.d(tag, message.substring(i, Math.min(message.length(), i + MAX_LENGTH)));
        }
    }
}
