// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a circle on the
// map: its centre, radius in metres, fill and stroke.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Circle extends Overlay {
    final LatLng center;
    final int radius;
    final int fillColor;
    final Stroke stroke;

    Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.stroke = options.stroke;
    }
}
