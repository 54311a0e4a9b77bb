// Stand-in for the push vendor's SDK (a push message), written from this app's calls: its raw JSON.
// No push message arrives here, so none is ever made.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private JSONObject raw;

    public JSONObject getRaw() {
        return raw;
    }
}
