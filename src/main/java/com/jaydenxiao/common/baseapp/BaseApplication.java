package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * APPLICATION：保存全局上下文
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return baseApplication;
    }
}
