// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): route-plan
// settings; nothing is held open, so finish has nothing to close.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {
    private static boolean supportWebRoute;

    public static void setSupportWebRoute(boolean support) {
        supportWebRoute = support;
    }

    public static void finish(Context context) {
    }
}
