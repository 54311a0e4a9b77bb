package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Toast统一管理类
 */
public class ToastUitl {
    public static void showShort(CharSequence message) {
        // Uses the application context, so it needs no activity, but it must be called on a thread
        // with a Looper.
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
