/*
 * Mutable static day bounds, start and end day strings, and orderBianhao, shared app-wide.
 */
package com.lanrefen.rooms.Application;

public class Constant {
    public static int minDay;
    public static int maxDay;
    public static String startDay;
    public static String endDay;
    public static String orderBianhao = "";  //订单编号
}
