/*
 * Mutable static fix time and coordinates, all starting at zero.
 */
package com.lanrefen.rooms.BaiDu;

/**
 * 当前位置经纬度
 */
public class CurrentLocation {
    public static long locTime = 0;
    public static double latitude = 0.0;
    public static double longitude;
}
