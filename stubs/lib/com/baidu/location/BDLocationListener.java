// Stand-in for the device's location service (the Baidu location SDK's listener), written from this app's calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
