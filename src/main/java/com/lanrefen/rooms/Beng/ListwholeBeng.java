/*
 * Carries one record's display values in package-private fields, each paired with a plain getter
 * and setter that store and return the value unchanged. The fields have no access modifier, so
 * classes in the same package can also read or write them directly and bypass the accessors. Every
 * field is a String except three lists, which hold Android Drawable objects, Integer values and
 * Strings. Nothing is validated or converted, so numeric-looking values stay as text and unset
 * fields read as null.
 */
package com.lanrefen.rooms.Beng;

import android.graphics.drawable.Drawable;

import java.util.List;

public class ListwholeBeng {
    String f_order_id;
    String f_order_num;
    String f_order_money;
    String f_houses_msg_face;
    String f_houses_msg_area;
    String f_houses_community_name;
    String area;
    String f_houses_msg_family_s;
    /**
     * This status is a String, so tests against it need equals. A check with == compares
     * references and can be false for equal text, such as two separately built "1" strings.
     */
    String f_order_goods_status;
    String f_order_goods_redbag;
    String f_order_allmoney;
    String f_rent_pic;
    String labelling;
    String f_order_expire;
    String f_order_user_id;
    /**
     * f_order_deposit, f_order_money and f_order_allmoney are independent Strings. No method here
     * derives one from another, so changing one leaves the others as they were.
     */
    String f_order_deposit;
    String f_order_long;
    String f_order_goods_server;
    /**
     * The three lists are separate references, and nothing checks that their sizes match. A caller
     * that reads the same index from each must make sure every list is long enough; for example,
     * index 2 needs at least three entries in each.
     */
    List<Drawable> drawable;
    List<Integer> textcolor;
    List<String> signList;




    public List<String> getSignList() {
        return signList;
    }

    public void setSignList(List<String> signList) {
        this.signList = signList;
    }

    public List<Drawable> getDrawable() {
        return drawable;
    }

    /**
     * Stores the given list reference directly, so the caller and this object share the same list
     * object. A null argument simply makes the getter return null.
     */
    public void setDrawable(List<Drawable> drawable) {
        this.drawable = drawable;
    }

    public List<Integer> getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(List<Integer> textcolor) {
        this.textcolor = textcolor;
    }

    public String getF_order_goods_server() {
        return f_order_goods_server;
    }

    public void setF_order_goods_server(String f_order_goods_server) {
        this.f_order_goods_server = f_order_goods_server;
    }

    public String getF_order_long() {
        return f_order_long;
    }

    public void setF_order_long(String f_order_long) {
        this.f_order_long = f_order_long;
    }

    public String getF_order_deposit() {
        return f_order_deposit;
    }

    public void setF_order_deposit(String f_order_deposit) {
        this.f_order_deposit = f_order_deposit;
    }

    public String getF_order_user_id() {
        return f_order_user_id;
    }

    public void setF_order_user_id(String f_order_user_id) {
        this.f_order_user_id = f_order_user_id;
    }



    public String getF_order_goods_redbag() {
        return f_order_goods_redbag;
    }

    public void setF_order_goods_redbag(String f_order_goods_redbag) {
        this.f_order_goods_redbag = f_order_goods_redbag;
    }

    public String getF_order_allmoney() {
        return f_order_allmoney;
    }

    public void setF_order_allmoney(String f_order_allmoney) {
        this.f_order_allmoney = f_order_allmoney;
    }

    public String getF_rent_pic() {
        return f_rent_pic;
    }

    public void setF_rent_pic(String f_rent_pic) {
        this.f_rent_pic = f_rent_pic;
    }

    public String getF_order_expire() {
        return f_order_expire;
    }

    public void setF_order_expire(String f_order_expire) {
        this.f_order_expire = f_order_expire;
    }


    public String getF_order_id() {
        return f_order_id;
    }

    public void setF_order_id(String f_order_id) {
        this.f_order_id = f_order_id;
    }

    public String getF_order_num() {
        return f_order_num;
    }

    public void setF_order_num(String f_order_num) {
        this.f_order_num = f_order_num;
    }

    public String getF_order_money() {
        return f_order_money;
    }

    public void setF_order_money(String f_order_money) {
        this.f_order_money = f_order_money;
    }

    public String getF_houses_msg_face() {
        return f_houses_msg_face;
    }

    public void setF_houses_msg_face(String f_houses_msg_face) {
        this.f_houses_msg_face = f_houses_msg_face;
    }

    public String getF_houses_msg_area() {
        return f_houses_msg_area;
    }

    public void setF_houses_msg_area(String f_houses_msg_area) {
        this.f_houses_msg_area = f_houses_msg_area;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getF_houses_community_name() {
        return f_houses_community_name;
    }

    public void setF_houses_community_name(String f_houses_community_name) {
        this.f_houses_community_name = f_houses_community_name;
    }

    public String getF_houses_msg_family_s() {
        return f_houses_msg_family_s;
    }

    public void setF_houses_msg_family_s(String f_houses_msg_family_s) {
        this.f_houses_msg_family_s = f_houses_msg_family_s;
    }

    public String getF_order_goods_status() {
        return f_order_goods_status;
    }

    public void setF_order_goods_status(String f_order_goods_status) {
        this.f_order_goods_status = f_order_goods_status;
    }

    public String getLabelling() {
        return labelling;
    }

    public void setLabelling(String labelling) {
        this.labelling = labelling;
    }
}
