/*
 * Requests one location fix from the Baidu location SDK and hands it to a caller-supplied
 * callback. locate builds a throwaway instance whose constructor creates a LocationClient on the
 * application context, registers the shared listener, applies the options from initLocation and
 * then starts the client. When a result arrives, the listener passes latitude, longitude and the
 * full BDLocation to the callback and then stops the client.
 */
package com.fendato.ddnursing.amap;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位工具类
 */
public class MapLocationUtils {
    private LocationClient mBDLocationClient;
    private OnLocateCompletedListener mOnLocateCompletedListener;

    /**
     * Runs when the SDK delivers a result: the callback gets the coordinates first, then the
     * client is stopped so no further fixes are requested from this instance.
     */
    private BDLocationListener mBDLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (mOnLocateCompletedListener != null) {
                mOnLocateCompletedListener.onLocateCompleted(bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation);
            }
            if (mBDLocationClient != null) {
                mBDLocationClient.stop();
            }
        }
    };

    private MapLocationUtils(Context context, OnLocateCompletedListener onLocateCompletedListener) {
        this.mOnLocateCompletedListener = onLocateCompletedListener;
        // If building the client throws, the exception is printed and the client stays null, so
        // nothing is registered or started and the callback is never invoked.
        try {
            mBDLocationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mBDLocationClient != null) {
            mBDLocationClient.registerLocationListener(mBDLocationListener);
            // Options are applied before start so the first request already uses them.
            initLocation();
            mBDLocationClient.start();
        }
    }

    /**
     * 设置参数
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back in Baidu's bd09ll system, so the latitude and longitude given to
        // the callback are in that system.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks the SDK for a single fix rather than periodic updates.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        if (mBDLocationClient != null) {
            mBDLocationClient.setLocOption(option);
        }
    }

    public static void locate(Activity activity, OnLocateCompletedListener onLocateCompletedListener) {
        // No reference is kept by the caller, so the request cannot be cancelled from outside; the
        // result reaches the caller only through the listener.
        new MapLocationUtils(activity, onLocateCompletedListener);
    }

    public interface OnLocateCompletedListener {
        void onLocateCompleted(double latitude, double longitude, BDLocation locationResult);
    }
}
