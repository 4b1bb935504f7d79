/*
 * Serializable holder of five Strings, so the whole object can go into an Intent or Bundle extra.
 */
package com.lanrefen.rooms.Beng;

import java.io.Serializable;

/**
 * 可选的服务商。
 */
public class SelectedServiceBeng implements Serializable {
    String name;
    String realname;
    /**
     * Stored as a String, so leading zeros or a plus sign are kept.
     */
    String phone;
    String id;
    String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
