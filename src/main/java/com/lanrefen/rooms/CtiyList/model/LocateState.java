package com.lanrefen.rooms.CtiyList.model;

/**
 * File description
 * 城市定位的状态:
 * LOCATING是正在定位
 * SUCCESS是定位成功
 * FAILED是定位失败
 */

public class LocateState {
    /**
     * Codes for the three locate states; compare against these constants.
     */
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
