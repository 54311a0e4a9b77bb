// Stand-in for the device's location service (the Baidu location SDK's LocationClient), written from this app's
// calls. Each start() delivers one fix on the main looper to the registered listeners, read from the system
// properties location.lat, location.lng and location.address (defaults: 30.2741, 120.1551, 浙江省杭州市西湖区文三路1号).
// Like the SDK, it cannot be constructed before setAgreePrivacy(true).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = () -> {
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("location.lat", "30.2741")),
                Double.parseDouble(System.getProperty("location.lng", "120.1551")),
                System.getProperty("location.address", "浙江省杭州市西湖区文三路1号"));
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("location privacy not agreed: call LocationClient.setAgreePrivacy(true) first");
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Options are ignored here, unlike the SDK, which applies them to its location requests.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.post(deliver);
    }

    /** Drops a fix not yet delivered. */
    public void stop() {
        handler.removeCallbacks(deliver);
    }
}
