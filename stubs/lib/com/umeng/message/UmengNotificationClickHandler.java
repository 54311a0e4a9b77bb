// Stand-in for the push vendor's SDK (notification click handler), written from this app's calls. No push
// notification is shown here.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void launchApp(Context context, UMessage message) {
    }

    public void openActivity(Context context, UMessage message) {
    }

    public void dismissNotification(Context context, UMessage message) {
    }
}
