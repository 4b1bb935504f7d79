// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a marker icon,
// kept as its drawable resource and decoded by the map view that draws it.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;
    private boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
    }
}
