/*
 * Holds ten String fields that share the ac_ prefix, with one plain getter and setter each and no
 * other logic; unset fields read as null.
 */
package com.lanrefen.rooms.Beng;

public class GGBeng {

    /**
     * The fields are package-private, so classes in the same package can set them without the
     * setters.
     */
    String ac_id;
    String ac_userid;
    String ac_text;
    String ac_name;
    String ac_pic;
    String ac_link;
    String ac_addtime;
    /**
     * ac_order, ac_open and ac_addtime are also Strings, so sorting or comparing by them needs
     * parsing first. Compared as text, an order of "10" sorts before "9".
     */
    String ac_order;
    String ac_open;
    String ac_content;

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

    public String getAc_content() {
        return ac_content;
    }

    public void setAc_content(String ac_content) {
        this.ac_content = ac_content;
    }
}
