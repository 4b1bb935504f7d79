/*
 * Holds one flat record with getters and setters and no other logic: four int paging counters, a
 * data string, and per-order fields such as order number, rent and house ids and names, deposit,
 * user contact, a province-to-community address, action result and message, coordinates, an image
 * list and a full rent string. Nothing here validates or derives a value. Each setter stores its
 * argument and each getter returns the stored field, so the class keeps no rule linking one field
 * to another. Unset int fields read as 0, and unset String and List fields read as null.
 */
package com.lanrefen.rooms.Beng;

import java.util.List;

public class CheckOutBeng {
    /**
     * Nothing relates the four paging counters to each other. For example, total 0 with last_page
     * 5 is stored exactly as given.
     */
    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * data is a plain String, not a parsed structure, so whatever it carries must be read by the
     * caller.
     */
    private String data;
    private String f_order_num;
    /**
     * Ids are int, so an id that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int f_rent_msg_id;
    private String f_rent_name;
    private int f_houses_msg_id;
    private String f_houses_msg_name;
    private String f_houses_msg_oper_pic;
    /**
     * Deposit, the effect and expire values, and the two action flags are plain ints. No unit or
     * range is applied here, so callers decide what each number means.
     */
    private int f_order_deposit;
    private int f_order_effect;
    private int f_order_expire;
    private int f_action_result;
    private int f_action_affirm;
    private String f_order_user_name;
    private String f_order_user_phone;
    private String province;
    private String city;
    private String area;
    private String f_houses_street_name;
    private String f_houses_community_name;
    /**
     * This is held as an int, so it ranges from -2147483648 to 2147483647, and no conversion to
     * any other form happens in this class.
     */
    private int f_order_goods_out_time;
    private int f_action_time;
    /**
     * defeat_reason reads as null until it is set, so display code meets null when no reason was
     * stored.
     */
    private String defeat_reason;
    /**
     * The cut payment is an int like the deposit, and nothing checks it against f_order_deposit.
     */
    private int f_action_cut_payment;
    private String f_action_msg;
    private String f_action_pic;
    /**
     * Coordinates are Strings, so any numeric use needs parsing by the caller, and an unset value
     * is null rather than 0.0.
     */
    private String latitude;
    private String longitude;
    /**
     * ImageList
     */
    private List<String> mListImage;
    /**
     * 全包价
     */
    private String full_rent;

    /**
     * full_rent is a String, unlike the int deposit, so it may hold any text and is returned
     * exactly as stored.
     */
    public String getFull_rent() {
        return full_rent;
    }

    public void setFull_rent(String full_rent) {
        this.full_rent = full_rent;
    }

    /**
     * f_order_id is declared below these accessors. Java lets methods use a field declared later
     * in the class, so the order of declarations has no effect here.
     */
    public int getF_order_id() {
        return f_order_id;
    }

    public void setF_order_id(int f_order_id) {
        this.f_order_id = f_order_id;
    }

    private int f_order_id;

    /**
     * Returns the same List object that was set, not a copy, so changes made through the returned
     * list are seen by later callers. It is null until setmListImage runs.
     */
    public List<String> getmListImage() {
        return mListImage;
    }

    /**
     * Stores the caller's list reference as is. Passing null clears it, and later edits to the
     * caller's list show through the getter.
     */
    public void setmListImage(List<String> mListImage) {
        this.mListImage = mListImage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getF_order_num() {
        return f_order_num;
    }

    public void setF_order_num(String f_order_num) {
        this.f_order_num = f_order_num;
    }

    public int getF_rent_msg_id() {
        return f_rent_msg_id;
    }

    public void setF_rent_msg_id(int f_rent_msg_id) {
        this.f_rent_msg_id = f_rent_msg_id;
    }

    public String getF_rent_name() {
        return f_rent_name;
    }

    public void setF_rent_name(String f_rent_name) {
        this.f_rent_name = f_rent_name;
    }

    public int getF_houses_msg_id() {
        return f_houses_msg_id;
    }

    public void setF_houses_msg_id(int f_houses_msg_id) {
        this.f_houses_msg_id = f_houses_msg_id;
    }

    public String getF_houses_msg_name() {
        return f_houses_msg_name;
    }

    public void setF_houses_msg_name(String f_houses_msg_name) {
        this.f_houses_msg_name = f_houses_msg_name;
    }

    public String getF_houses_msg_oper_pic() {
        return f_houses_msg_oper_pic;
    }

    public void setF_houses_msg_oper_pic(String f_houses_msg_oper_pic) {
        this.f_houses_msg_oper_pic = f_houses_msg_oper_pic;
    }

    public int getF_order_deposit() {
        return f_order_deposit;
    }

    public void setF_order_deposit(int f_order_deposit) {
        this.f_order_deposit = f_order_deposit;
    }

    public int getF_order_effect() {
        return f_order_effect;
    }

    public void setF_order_effect(int f_order_effect) {
        this.f_order_effect = f_order_effect;
    }

    public int getF_order_expire() {
        return f_order_expire;
    }

    public void setF_order_expire(int f_order_expire) {
        this.f_order_expire = f_order_expire;
    }

    public int getF_action_result() {
        return f_action_result;
    }

    public void setF_action_result(int f_action_result) {
        this.f_action_result = f_action_result;
    }

    public int getF_action_affirm() {
        return f_action_affirm;
    }

    public void setF_action_affirm(int f_action_affirm) {
        this.f_action_affirm = f_action_affirm;
    }

    public String getF_order_user_name() {
        return f_order_user_name;
    }

    public void setF_order_user_name(String f_order_user_name) {
        this.f_order_user_name = f_order_user_name;
    }

    public String getF_order_user_phone() {
        return f_order_user_phone;
    }

    public void setF_order_user_phone(String f_order_user_phone) {
        this.f_order_user_phone = f_order_user_phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getF_houses_street_name() {
        return f_houses_street_name;
    }

    public void setF_houses_street_name(String f_houses_street_name) {
        this.f_houses_street_name = f_houses_street_name;
    }

    public String getF_houses_community_name() {
        return f_houses_community_name;
    }

    public void setF_houses_community_name(String f_houses_community_name) {
        this.f_houses_community_name = f_houses_community_name;
    }

    public int getF_order_goods_out_time() {
        return f_order_goods_out_time;
    }

    public void setF_order_goods_out_time(int f_order_goods_out_time) {
        this.f_order_goods_out_time = f_order_goods_out_time;
    }

    public int getF_action_time() {
        return f_action_time;
    }

    public void setF_action_time(int f_action_time) {
        this.f_action_time = f_action_time;
    }

    public String getDefeat_reason() {
        return defeat_reason;
    }

    public void setDefeat_reason(String defeat_reason) {
        this.defeat_reason = defeat_reason;
    }

    public int getF_action_cut_payment() {
        return f_action_cut_payment;
    }

    public void setF_action_cut_payment(int f_action_cut_payment) {
        this.f_action_cut_payment = f_action_cut_payment;
    }

    public String getF_action_msg() {
        return f_action_msg;
    }

    public void setF_action_msg(String f_action_msg) {
        this.f_action_msg = f_action_msg;
    }

    public String getF_action_pic() {
        return f_action_pic;
    }

    public void setF_action_pic(String f_action_pic) {
        this.f_action_pic = f_action_pic;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Stores the text unchanged, with no check that it parses as a number or lies within any
     * coordinate range.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
