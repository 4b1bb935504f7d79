// Stand-in for the Baidu location SDK (com.baidu.location is not served; devices are not rebuilt): once started, it
// reports, on the main thread and after the caller's current work, the location that this
// machine's settings give: system properties rooms.latitude, rooms.longitude, rooms.city and
// rooms.address (defaults: the centre of Beijing), once for each start.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = current();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation current() {
        double latitude = number("rooms.latitude", 39.915119);
        double longitude = number("rooms.longitude", 116.403963);
        String city = System.getProperty("rooms.city", "北京市");
        String address = System.getProperty("rooms.address", "北京市东城区东长安街");
        // 街道：地址去掉城市和区县之后的部分
        String street = address.startsWith(city) ? address.substring(city.length()) : address;
        int district = Math.max(street.indexOf('区'), street.indexOf('县'));
        if (district >= 0 && district < street.length() - 1) {
            street = street.substring(district + 1);
        }
        if (!option.needAddress) {
            city = null;
            address = null;
            street = null;
        }
        return new BDLocation(latitude, longitude, city, address, street);
    }

    private static double number(String property, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(property, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
