// Stand-in for the push vendor's Huawei phone channel (HuaWeiRegister), written from this app's calls. The channel needs
// the phone maker's push service, which is not here, so nothing is registered.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
