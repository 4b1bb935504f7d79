/*
 * Checks strings used as push aliases and tags.
 */
package com.lanrefen.rooms.Jpush;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 推送别名与附加信息的检查
 */
public class ExampleUtil {
    /**
     * Accepts one or more characters from CJK ideographs, digits, ASCII letters and the symbols
     * _!@#$&*+=.| only.
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isEmpty(String s) {
        // Strings made only of whitespace count as empty here.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
