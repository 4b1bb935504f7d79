// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): what a
// marker or shape added to the map is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
