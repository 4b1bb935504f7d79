// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a place of
// interest tapped on the map; the stand-in map has no places of interest, so none is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
