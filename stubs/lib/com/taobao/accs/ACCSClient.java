// Stand-in for the push vendor's channel SDK (ACCSClient), written from this app's calls. The channel needs the
// vendor's servers, which no run here may contact, so nothing is opened.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {
    }
}
