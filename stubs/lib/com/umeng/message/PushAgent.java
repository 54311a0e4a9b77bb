// Stand-in for the push vendor's SDK (PushAgent), written from this app's calls. Registering needs the vendor's
// servers, which no run here may contact: register and setAlias report failure and nothing leaves the machine.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final String NO_SERVER = "push service unavailable: no vendor server here";
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", NO_SERVER);
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, NO_SERVER);
    }

    /** No notification is ever shown, so there is no number to show. */
    public void setDisplayNotificationNumber(int number) {
    }

    /** No message ever arrives, so the handler is never called. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /** No notification is ever shown, so the handler is never called. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}
