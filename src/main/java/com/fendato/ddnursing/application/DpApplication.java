/*
 * Application start-up that initializes the utility library and the LitePal database, then sets up
 * Umeng push. Umeng is pre-initialized with logging off, full push initialization runs only after
 * the stored consent check, and the vendor push channels are registered on every start.
 */
package com.fendato.ddnursing.application;

import android.content.Context;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.RxTool;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.litepal.LitePal;

public class DpApplication extends BaseApplication {
    private static final String TAG = DpApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
        LitePal.initialize(this);
        //关闭日志输出
        UMConfigure.setLogEnabled(false);
        // Pre-initialization runs on every start, before the consent check, while the full
        // initialization waits for initPush.
        UMConfigure.preInit(this, PushConstants.APP_KEY, PushConstants.CHANNEL);
        initPush();
        registerDeviceChannel(this);
    }

    /**
     * 初始化用户推送，避免用户不同意隐私协议
     */
    private void initPush() {
        // 1、存储是否同意隐私保护政策
        boolean isAgree = RxSPTool.getBoolean(this, "is_agree");
        //2、判断主进程才可以开推送
        boolean isMainPro = UMUtils.isMainProgress(this);
        //3、判断是否同意隐私协议
        if (isAgree && isMainPro) {
            //4、异步开启推送初始化
            new Thread(() -> {
                // Runs on a new thread so the push setup does not block onCreate; this is reached
                // only when the stored is_agree flag is true and this is the main process.
                PushHelper.init(getApplicationContext());
            }).start();
        }
    }

    /**
     * Registers the Xiaomi, Huawei, OPPO and vivo channels on every onCreate, independent of the
     * consent flag checked in initPush.
     */
    private static void registerDeviceChannel(Context context) {
        //小米
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY, false);
        //华为
        HuaWeiRegister.register(context);
        //oppo
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        //vivo
        VivoRegister.register(context);
    }
}
