/*
 * Logs under one fixed tag at debug or error level; String.valueOf turns a null message into the
 * text null before it reaches Log.
 */
package com.lanrefen.rooms.Uitls;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "rooms";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
