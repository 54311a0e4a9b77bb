// Replacement for the RxKit library's RxDeviceTool, written from this app's calls: opens the dialer with a number.
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RxDeviceTool {
    public static void dial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
