/*
 * Immutable value for one calendar cell: day, 1-based month, year, and the index of its month in
 * the calendar list. Day 0 marks a blank padding cell, and a year of 0 or less makes
 * DayTimeAdapter treat the value as no selection.
 */
package com.lanrefen.rooms.DateTime.entity;

/**
 * 日历中的一天（month 从 1 开始）；monthPosition 是所在月份在日历列表中的位置。
 * 全为 0 或 -1 表示尚未选择。
 */
public class DayTimeEntity {
    private final int day;
    private final int month;
    private final int year;
    private final int monthPosition;

    public DayTimeEntity(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }
}
