// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a pop-up over
// a marker; only its click listener type is used.
package com.baidu.mapapi.map;

public class InfoWindow {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
