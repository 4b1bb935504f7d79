/*
 * Stores a year and a 1-based month, normalized so callers can count months past December.
 */
package com.lanrefen.rooms.DateTime.entity;

/**
 * 日历中的一个月（month 从 1 开始；超过 12 的月份折算到下一年）
 */
public class MonthTimeEntity {
    private final int year;
    private final int month;

    public MonthTimeEntity(int year, int month) {
        // Example: year 10 with month 14 becomes year 11, month 2; month 12 stays in year 10.
        this.year = year + (month - 1) / 12;
        this.month = (month - 1) % 12 + 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
