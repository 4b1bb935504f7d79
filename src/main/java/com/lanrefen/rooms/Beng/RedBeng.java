/*
 * Holds four String values behind getter and setter pairs that store and return them as given.
 * red_money and red_overtime are text too, so ordering or arithmetic on them needs parsing outside
 * this class.
 */
package com.lanrefen.rooms.Beng;

public class RedBeng {
    String red_money;
    String red_title;
    String red_overtime;
    String red_id;

    public String getRed_money() {
        return red_money;
    }

    public void setRed_money(String red_money) {
        this.red_money = red_money;
    }

    public String getRed_title() {
        return red_title;
    }

    public void setRed_title(String red_title) {
        this.red_title = red_title;
    }

    public String getRed_overtime() {
        return red_overtime;
    }

    public void setRed_overtime(String red_overtime) {
        this.red_overtime = red_overtime;
    }

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }
}
