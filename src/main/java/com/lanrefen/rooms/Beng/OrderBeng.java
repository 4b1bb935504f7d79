/*
 * Holder for one appointment row: three Strings, two ints and a list of image strings.
 */
package com.lanrefen.rooms.Beng;

import java.util.List;

/**
 * 服务商预约列表的一行。
 */
public class OrderBeng {
    String yy_number;
    /**
     * This and yy_shangmentime are ints and read 0 when unset, while yy_yuyuetime is a String, so
     * these three values are not held in the same type.
     */
    int yy_creattime;
    String yy_yuyuetime;
    int yy_shangmentime;
    String f_rent_name;
    /**
     * The getter returns the stored list itself, not a copy.
     */
    List<String> mListImage;

    public String getYy_number() {
        return yy_number;
    }

    public void setYy_number(String yy_number) {
        this.yy_number = yy_number;
    }

    public int getYy_creattime() {
        return yy_creattime;
    }

    public void setYy_creattime(int yy_creattime) {
        this.yy_creattime = yy_creattime;
    }

    public String getYy_yuyuetime() {
        return yy_yuyuetime;
    }

    public void setYy_yuyuetime(String yy_yuyuetime) {
        this.yy_yuyuetime = yy_yuyuetime;
    }

    public int getYy_shangmentime() {
        return yy_shangmentime;
    }

    public void setYy_shangmentime(int yy_shangmentime) {
        this.yy_shangmentime = yy_shangmentime;
    }

    public String getF_rent_name() {
        return f_rent_name;
    }

    public void setF_rent_name(String f_rent_name) {
        this.f_rent_name = f_rent_name;
    }

    public List<String> getmListImage() {
        return mListImage;
    }

    public void setmListImage(List<String> mListImage) {
        this.mListImage = mListImage;
    }
}
