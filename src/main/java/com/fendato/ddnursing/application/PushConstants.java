/*
 * Keys, secrets and channel name for Umeng push and the vendor push channels, read by
 * DpApplication and PushHelper during start-up.
 */
package com.fendato.ddnursing.application;

public class PushConstants {
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String CHANNEL = "Umeng";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    // 小米
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    //oppo
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    //魅族
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";

}
