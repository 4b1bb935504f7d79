// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): navigation is
// handed on as a plain ACTION_VIEW intent: a baidumap:// route for an installed Baidu Maps app,
// or a geo: point of the destination for any map app; with no app to take it, nothing happens.
package com.baidu.mapapi.navi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption para, Context context) {
        if (para == null || para.endPoint == null) {
            return;
        }
        StringBuilder uri = new StringBuilder("baidumap://map/direction?coord_type=bd09ll&mode=driving");
        if (para.startPoint != null) {
            uri.append("&origin=").append(Uri.encode(point(para.startPoint, para.startName)));
        }
        uri.append("&destination=").append(Uri.encode(point(para.endPoint, para.endName)));
        view(context, uri.toString());
    }

    public static void openWebBaiduMapNavi(NaviParaOption para, Context context) {
        if (para == null || para.endPoint == null) {
            return;
        }
        String label = para.endName != null ? "(" + para.endName + ")" : "";
        String at = para.endPoint.latitude + "," + para.endPoint.longitude;
        view(context, "geo:" + at + "?q=" + Uri.encode(at + label));
    }

    private static String point(LatLng point, String name) {
        String at = "latlng:" + point.latitude + "," + point.longitude;
        return name != null && !name.isEmpty() ? at + "|name:" + name : at;
    }

    private static void view(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有能打开的地图应用
        }
    }
}
