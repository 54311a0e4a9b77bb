package com.fendato.ddnursing.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 直接拨打电话（CALL_PHONE 权限由调用方事先申请）。
 */
public class CallUtil {

    /**
     * ACTION_CALL dials at once without showing the dialer; if CALL_PHONE is not granted,
     * startActivity throws a SecurityException.
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
