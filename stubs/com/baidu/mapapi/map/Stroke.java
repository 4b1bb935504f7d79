// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a shape's outline.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
