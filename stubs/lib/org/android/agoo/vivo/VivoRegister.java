// Stand-in for the push vendor's vivo phone channel (VivoRegister), written from this app's calls. The channel needs
// the phone maker's push service, which is not here, so nothing is registered.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
