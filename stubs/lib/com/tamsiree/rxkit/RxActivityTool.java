// Replacement for the RxKit library's RxActivityTool, written from this app's calls: closes the given screen.
package com.tamsiree.rxkit;

import android.app.Activity;

public class RxActivityTool {
    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
