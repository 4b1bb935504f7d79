// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): an overlay
// that a map holds and draws.
package com.baidu.mapapi.map;

public abstract class Overlay {
    int zIndex;
}
