// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): makes map
// status changes.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
