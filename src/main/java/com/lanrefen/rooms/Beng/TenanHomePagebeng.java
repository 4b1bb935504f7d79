/*
 * Carries one record's values in package-private fields, each with a getter and setter that store
 * and return the value as given. Every field is a String except three lists, so identifiers,
 * amounts and times stay as text and unset ones read as null. The class mixes fields with an ac_
 * prefix, fields with an f_ prefix and a few short names, but no method relates one group to
 * another or derives any value. Same-package code can bypass the accessors and use the fields
 * directly.
 */
package com.lanrefen.rooms.Beng;

import android.graphics.drawable.Drawable;

import java.util.List;

public class TenanHomePagebeng {
    /**
     * ac_id, s_id, r_id and u_id are independent Strings. Nothing checks that they are non-null or
     * that they refer to each other, and each setter overwrites only its own field.
     */
    String ac_id;
    String s_id;
    String r_id;
    /**
     * mianji, area and f_houses_msg_area are three separate fields. Setting any one of them leaves
     * the others at their previous values, which is null if they were never set.
     */
    String mianji;
    /**
     * The lists are kept by reference, so each setter shares the caller's list rather than copying
     * it, and later edits through either reference are seen by both. Their sizes are not tied
     * together. Reading index i from all three needs at least i + 1 entries in each; for example,
     * i = 3 needs four entries.
     */
    List<Integer> textcolor;
    List<Drawable> drawable;
    List<String> signList;
    String u_id;
    String ac_userid;
    String ac_text;
    String ac_name;
    String ac_pic;
    String ac_link;
    String ac_addtime;
    String type;
    /**
     * ac_order and ac_open are Strings, so sorting by ac_order compares text. For example, "10"
     * sorts before "9" unless the caller parses the values first.
     */
    String ac_order;
    String ac_open;
    String f_houses_msg_family_t;
    String f_rent_id;
    String f_rent_num;
    String f_rent_amount;
    String f_houses_msg_area;
    String area;
    String f_houses_community_name;
    String pic;
    String name;
    String f_rent_msg_id;
    String f_houses_msg_family_s;


    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public List<Integer> getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(List<Integer> textcolor) {
        this.textcolor = textcolor;
    }

    public List<Drawable> getDrawable() {
        return drawable;
    }

    public void setDrawable(List<Drawable> drawable) {
        this.drawable = drawable;
    }

    public List<String> getSignList() {
        return signList;
    }

    public void setSignList(List<String> signList) {
        this.signList = signList;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    /**
     * type is a String, so checks against it need equals. Using == compares references and can
     * miss equal text.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public String getAc_userid() {
        return ac_userid;
    }

    public void setAc_userid(String ac_userid) {
        this.ac_userid = ac_userid;
    }

    public String getAc_text() {
        return ac_text;
    }

    public void setAc_text(String ac_text) {
        this.ac_text = ac_text;
    }

    public String getAc_name() {
        return ac_name;
    }

    public void setAc_name(String ac_name) {
        this.ac_name = ac_name;
    }

    public String getAc_pic() {
        return ac_pic;
    }

    public void setAc_pic(String ac_pic) {
        this.ac_pic = ac_pic;
    }

    public String getAc_link() {
        return ac_link;
    }

    public void setAc_link(String ac_link) {
        this.ac_link = ac_link;
    }

    public String getAc_addtime() {
        return ac_addtime;
    }

    public void setAc_addtime(String ac_addtime) {
        this.ac_addtime = ac_addtime;
    }

    public String getAc_order() {
        return ac_order;
    }

    public void setAc_order(String ac_order) {
        this.ac_order = ac_order;
    }

    public String getAc_open() {
        return ac_open;
    }

    public void setAc_open(String ac_open) {
        this.ac_open = ac_open;
    }

    public String getF_rent_id() {
        return f_rent_id;
    }

    public void setF_rent_id(String f_rent_id) {
        this.f_rent_id = f_rent_id;
    }

    public String getF_rent_num() {
        return f_rent_num;
    }

    public void setF_rent_num(String f_rent_num) {
        this.f_rent_num = f_rent_num;
    }

    public String getF_rent_msg_id() {
        return f_rent_msg_id;
    }

    public void setF_rent_msg_id(String f_rent_msg_id) {
        this.f_rent_msg_id = f_rent_msg_id;
    }

    public String getF_houses_community_name() {
        return f_houses_community_name;
    }

    public void setF_houses_community_name(String f_houses_community_name) {
        this.f_houses_community_name = f_houses_community_name;
    }

    public String getF_rent_amount() {
        return f_rent_amount;
    }

    public void setF_rent_amount(String f_rent_amount) {
        this.f_rent_amount = f_rent_amount;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getF_houses_msg_area() {
        return f_houses_msg_area;
    }

    public void setF_houses_msg_area(String f_houses_msg_area) {
        this.f_houses_msg_area = f_houses_msg_area;
    }

    public String getF_houses_msg_family_s() {
        return f_houses_msg_family_s;
    }

    public void setF_houses_msg_family_s(String f_houses_msg_family_s) {
        this.f_houses_msg_family_s = f_houses_msg_family_s;
    }

    public String getF_houses_msg_family_t() {
        return f_houses_msg_family_t;
    }

    public void setF_houses_msg_family_t(String f_houses_msg_family_t) {
        this.f_houses_msg_family_t = f_houses_msg_family_t;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
