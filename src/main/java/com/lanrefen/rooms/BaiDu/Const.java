/*
 * Static location fields, all starting at zero or empty; MapDetailActivity.setdaohang reads
 * LATITUDE, LONGITUDE and JIEDAO as the route start.
 */
package com.lanrefen.rooms.BaiDu;

/**
 * 百度地图定位
 */

public class Const {

    public static double LONGITUDE = 0.0;
    public static double LATITUDE = 0.0;
    public static String ADDRESS = ""; // 地址
    public static String CTIYNAME = "";   // 城市名称
    public static String JIEDAO = "";      //街道位置
    public static String CtiyName = "";   // 城市名称
}
