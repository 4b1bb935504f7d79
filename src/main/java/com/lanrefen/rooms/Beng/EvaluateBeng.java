/*
 * Plain holder for one review row: two strings, two ints and two string lists, all stored exactly
 * as set.
 */
package com.lanrefen.rooms.Beng;

import java.util.List;

/**
 * 服务商收到的一条评价。
 */
public class EvaluateBeng {
    String realname;
    /**
     * An int rather than a String, so it reads 0 when never set.
     */
    int pj_time;
    /**
     * Both list getters return the stored list itself, so changes made by a caller show up in this
     * object.
     */
    List<String> mListText1;
    /**
     * An int with no range check here; any int value is accepted.
     */
    int star;
    String yy_number;
    List<String> mListText;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getPj_time() {
        return pj_time;
    }

    public void setPj_time(int pj_time) {
        this.pj_time = pj_time;
    }

    public List<String> getmListText1() {
        return mListText1;
    }

    public void setmListText1(List<String> mListText1) {
        this.mListText1 = mListText1;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getYy_number() {
        return yy_number;
    }

    public void setYy_number(String yy_number) {
        this.yy_number = yy_number;
    }

    public List<String> getmListText() {
        return mListText;
    }

    public void setmListText(List<String> mListText) {
        this.mListText = mListText;
    }
}
