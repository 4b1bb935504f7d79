/*
 * Holder for one order row: seven Strings stored as given, all null until set. It is not
 * Serializable, unlike MyHouseBeng, so it cannot go into an extra as is.
 */
package com.lanrefen.rooms.Beng;

/**
 * 房东订单列表的一行。
 */
public class MyorderBeng {
    String title;
    String imageURL;
    String id;
    /**
     * Nothing here parses this value, so it stays in whatever text form it was set with.
     */
    String f_houses_msg_time;
    String f_houses_msg_family_s;
    String f_houses_msg_name;
    /**
     * A plain String, like every other field here; no allowed values are checked.
     */
    String contract;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getF_houses_msg_time() {
        return f_houses_msg_time;
    }

    public void setF_houses_msg_time(String f_houses_msg_time) {
        this.f_houses_msg_time = f_houses_msg_time;
    }

    public String getF_houses_msg_family_s() {
        return f_houses_msg_family_s;
    }

    public void setF_houses_msg_family_s(String f_houses_msg_family_s) {
        this.f_houses_msg_family_s = f_houses_msg_family_s;
    }

    public String getF_houses_msg_name() {
        return f_houses_msg_name;
    }

    public void setF_houses_msg_name(String f_houses_msg_name) {
        this.f_houses_msg_name = f_houses_msg_name;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }
}
