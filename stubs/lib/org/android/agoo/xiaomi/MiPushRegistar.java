// Stand-in for the push vendor's Xiaomi phone channel (MiPushRegistar), written from this app's calls. The channel needs
// the phone maker's push service, which is not here, so nothing is registered.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean international) {
    }
}
