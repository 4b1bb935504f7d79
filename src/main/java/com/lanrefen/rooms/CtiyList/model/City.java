/*
 * Read-only pair of a city name and its pinyin; the pinyin sets the sort order and the letter
 * grouping in the city list.
 */
package com.lanrefen.rooms.CtiyList.model;

/**
 * 城市：名称与拼音（拼音用于排序和字母分组）
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
