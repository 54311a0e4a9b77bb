/*
 * Static helpers that register and unregister a caller-supplied receiver for the
 * ANDROID_PROVIDER_MESSAGE action. A shared-preference boolean under KEY_REGISTER_PINGGU makes
 * registration skip while it is true, and unregisterPingguReceiver clears it, so the two calls are
 * meant to be paired.
 */
package com.fendato.ddnursing.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.fendato.ddnursing.common.Constants;
import com.tamsiree.rxkit.RxSPTool;

public class ReceiverUtil {
    private static final String TAG = "ReceiverUtil";
    private static IntentFilter mIntentFilter;

    /**
     * Builds a fresh filter on each registration, replacing the shared static one.
     */
    private static void initFilter() {
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Constants.ANDROID_PROVIDER_MESSAGE);
    }



    /**
     * 注册待评估广播
     */
    public static void registerPingguReceiver(Context context, BroadcastReceiver receiver) {
        try {
            // The flag is written only after registerReceiver returns, so a registration that
            // throws leaves it false and a later call tries again.
            if (!RxSPTool.getBoolean(context, Constants.KEY_REGISTER_PINGGU)) {
                initFilter();
                context.registerReceiver(receiver, mIntentFilter);
                RxSPTool.putBoolean(context, Constants.KEY_REGISTER_PINGGU,true);
                Log.d(TAG, "注册待评估广播");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            Log.e(TAG, "注册待评估广播" + e.getMessage());
        }
    }

    /**
     * 注销待评估广播
     */
    public static void unregisterPingguReceiver(Context context, BroadcastReceiver receiver) {
        try {
            // If unregistering throws, the catch skips the flag reset, so the stored value stays
            // as it was.
            context.unregisterReceiver(receiver);
            RxSPTool.putBoolean(context, Constants.KEY_REGISTER_PINGGU, false);
        } catch (Exception e) {
            Log.e(TAG, "注销待评估广播" + e.getMessage());
        }
    }
}
