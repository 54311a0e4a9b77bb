// Stand-in for the push vendor's channel SDK (TaobaoRegister), written from this app's calls. Nothing is registered.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String tag) {
    }
}
