/*
 * Gets one location fix from the Baidu LocationClient and publishes it through static fields on
 * Const. doLocation builds and configures the client, the caller then starts it through the public
 * field, and the listener copies the first non-null fix into Const and stops the client.
 */
package com.lanrefen.rooms.BaiDu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：定位到一次后把经纬度、地址、城市和街道写进 Const，然后停止定位
 */
public class BDLocationUtils {
    private final Context context;
    /**
     * Replaced by a new client on each doLocation call; callers use this field to call start().
     */
    public LocationClient mLocationClient;

    public BDLocationUtils(Context context) {
        this.context = context;
    }

    /** 建好定位客户端（百度经纬度坐标，带地址）；调用方随后 start() */
    public void doLocation() {
        // The client is given the application context rather than the caller's context.
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new MyLocationListener());
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is skipped without stopping the client, so a later callback can still
            // deliver one.
            if (location == null) {
                return;
            }
            Const.LATITUDE = location.getLatitude();
            Const.LONGITUDE = location.getLongitude();
            Const.ADDRESS = location.getAddrStr();
            Const.CTIYNAME = location.getCity();
            Const.JIEDAO = location.getStreet();
            // Stopping after the first fix makes each start() a one-shot lookup; starting again
            // overwrites the Const values.
            mLocationClient.stop();
        }
    }
}
