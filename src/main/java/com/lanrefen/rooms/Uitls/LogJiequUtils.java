/*
 * Logs a long message at error level in pieces of at most MAX characters. A 7000-character message
 * becomes entries of 3000, 3000 and 1000 characters, and an empty message logs nothing.
 */
package com.lanrefen.rooms.Uitls;

import android.util.Log;

/**
 * 分段打印过长的日志（logcat 单条约 4000 字符）
 */
public class LogJiequUtils {
    private static final int MAX = 3000;

    public static void jieduan(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX) {
            Log.e(tag, msg.substring(start, Math.min(msg.length(), start + MAX)));
        }
    }
}
