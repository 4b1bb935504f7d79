// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a change of the
// map's centre and zoom.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
