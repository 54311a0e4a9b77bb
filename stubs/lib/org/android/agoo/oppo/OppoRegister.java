// Stand-in for the push vendor's OPPO phone channel (OppoRegister), written from this app's calls. The channel needs
// the phone maker's push service, which is not here, so nothing is registered.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
