/*
 * Turns the first character of a pinyin string into a section label: a letter becomes its
 * uppercase form, "1" becomes 热门, and empty input, "0" or any other character becomes 定位.
 */
package com.lanrefen.rooms.CtiyList.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * File description
 * 拼音工具类
 */

public class PinyinUtils {
    /**
     * 获取字符串首字母
     * @param pinyin 为空时返回定位
     */
    public static String getFirstLetter(String pinyin){
        String firstLetter = "";
        if(TextUtils.isEmpty(pinyin)){
            firstLetter = "定位";
            return firstLetter;
        }
        // Only the first character is tested, so "beijing" gives "B" and "1abc" gives 热门.
        firstLetter = pinyin.substring(0,1);

        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        //判断是不是字母，不是的话 0和其他设为定位，1设为热门
        if(pattern.matcher(firstLetter).matches()){
            firstLetter = firstLetter.toUpperCase();
        }else if("0".equals(firstLetter)){
            firstLetter = "定位";
        }else if("1".equals(firstLetter)){
            firstLetter = "热门";
        }else{
            firstLetter = "定位";
        }
        return firstLetter;
    }
}
