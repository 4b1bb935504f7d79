/*
 * Stores and reads single string values by file name and key in private SharedPreferences files.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;

/**
 * SharedPreferences存取
 */
public final class SharedPrefsUtil {
    private SharedPrefsUtil() {
    }

    public static void putValue(Context context, String fileName, String key, String value) {
        // commit() writes synchronously on the calling thread before returning.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getValue(Context context, String fileName, String key, String defValue) {
        // Returns defValue when the key is absent from that file.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
