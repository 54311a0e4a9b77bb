/*
 * Sets up Umeng push in two stages. preInit configures the ACCS channel with the app key, message
 * secret and the tag "default", pre-initializes UMConfigure, and in a process other than the main
 * one runs init at once. init performs the full UMConfigure.init, installs the message and click
 * handlers through pushAdvancedFunction, then registers the device and binds an alias when
 * registration succeeds. In the main process, DpApplication calls init from a background thread
 * after consent. Every handler calls the SDK's default behaviour first and then logs the raw
 * message.
 */
package com.fendato.ddnursing.application;

import android.content.Context;
import android.util.Log;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class PushHelper {
    private static final String TAG = PushHelper.class.getSimpleName();

    //预初始化推送通道
    public static void preInit(Context applicationContext) {
        // A failure while configuring ACCS is printed and swallowed, so UMConfigure.preInit below
        // still runs.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng app key with an "umeng:" prefix.
            builder.setAppKey("umeng:" + PushConstants.APP_KEY);
            builder.setAppSecret(PushConstants.MESSAGE_SECRET);
            builder.setTag("default");
            ACCSClient.init(applicationContext, builder.build());
            // Uses the same "default" tag as the builder so registration is tied to the
            // configuration just built.
            TaobaoRegister.setAccsConfigTag(applicationContext, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(applicationContext, PushConstants.APP_KEY, PushConstants.CHANNEL);
        //非主进程时直接初始化
        if (!isMainProcess(applicationContext)) {
            // In the main process, init is left to the caller.
            init(applicationContext);
        }
    }

    /**
     * 执行初始化，这一步操作类似 UMConfigure.init
     */
    public static void init(Context context) {
        //初始化组件化基础库
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        //获取消息推送代理示例
        PushAgent pushAgent = PushAgent.getInstance(context);
        //推送服务进阶功能
        pushAdvancedFunction(context);
        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "deviceToken --> " + deviceToken);
                // After a device token is obtained, the fixed alias "123456" of type "uid" is
                // bound; the callback only logs whether that worked.
                pushAgent.setAlias("123456", "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.i(TAG, "setAlias " + b + " msg:" + s);
                    }
                });
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // A failed registration is only logged; nothing here retries it.
                Log.e(TAG, "register failure：--> code:" + errCode + ",desc:" + errDesc);
            }
        });
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    private static void pushAdvancedFunction(Context applicationContext) {
        //获取消息推送代理示例
        PushAgent pushAgent = PushAgent.getInstance(applicationContext);
        //推送通知图标右上角数字显示清除
        pushAgent.setDisplayNotificationNumber(0);
        //处理通知和自定义消息
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                // Calling super keeps the SDK's own handling; the override only adds a log of the
                // raw payload.
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Same pattern for notification messages: default handling first, then a log line.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }
        };
        pushAgent.setMessageHandler(messageHandler);
        //处理通知的打开和dismiss行为
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }
        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }
}
