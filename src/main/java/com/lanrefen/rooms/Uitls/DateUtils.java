/*
 * Formats Unix timestamps in seconds, held in strings, into several date patterns, parses one
 * pattern back into seconds, and gives the current time. All of them use the fixed GMT+08 zone and
 * the China locale. Each call creates its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package com.lanrefen.rooms.Uitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间戳（秒）与日期文字的转换，统一按北京时间
 */
public class DateUtils {

    private static String format(String seconds, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            // Seconds are multiplied by 1000 for Date, and null, blank or non-numeric input
            // returns an empty string; for example "0" with yyyy-MM-dd gives 1970-01-01.
            return format.format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** 年-月-日 */
    public static String timedate(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** 年-月-日 时:分 */
    public static String timet(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** 年.月.日 */
    public static String timedate1(String seconds) {
        return format(seconds, "yyyy.MM.dd");
    }

    /** 年-月-日 时:分:秒 */
    public static String timesTwo(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** 年/月/日 */
    public static String timeslashData(String seconds) {
        return format(seconds, "yyyy/MM/dd");
    }

    /** "yyyy-MM-dd HH:mm:ss"（北京时间）转为时间戳（秒） */
    public static String dataTwo(String dateTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            // Milliseconds are divided down to whole seconds; text that does not fit the pattern
            // returns "0".
            return String.valueOf(format.parse(dateTime).getTime() / 1000L);
        } catch (ParseException e) {
            return "0";
        }
    }

    /** 当前时间 yyyy-MM-dd HH:mm */
    public static String getTodayDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return format.format(new Date());
    }
}
