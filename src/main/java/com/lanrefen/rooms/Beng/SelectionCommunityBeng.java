/*
 * Serializable holder whose fields are all Strings, so the whole object can go into an Intent or
 * Bundle extra.
 */
package com.lanrefen.rooms.Beng;

import java.io.Serializable;

/**
 * 可选的小区及其所在城市、区县、街道。
 */
public class SelectionCommunityBeng implements Serializable {
    /**
     * Names and ids come in separate pairs: community, street, city and area, each with its own id
     * field. Setting a name never updates its id, so a caller that changes one must set the other
     * as well.
     */
    String f_houses_community_name;
    String area;
    String city;
    String f_houses_street_name;
    String cityid;
    /**
     * Like every other field here, ids are kept as Strings and stay null until set.
     */
    String areaid;
    String f_houses_community_id;
    String f_houses_street_id;

    public String getF_houses_community_name() {
        return f_houses_community_name;
    }

    public void setF_houses_community_name(String f_houses_community_name) {
        this.f_houses_community_name = f_houses_community_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getF_houses_street_name() {
        return f_houses_street_name;
    }

    public void setF_houses_street_name(String f_houses_street_name) {
        this.f_houses_street_name = f_houses_street_name;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getF_houses_community_id() {
        return f_houses_community_id;
    }

    public void setF_houses_community_id(String f_houses_community_id) {
        this.f_houses_community_id = f_houses_community_id;
    }

    public String getF_houses_street_id() {
        return f_houses_street_id;
    }

    public void setF_houses_street_id(String f_houses_street_id) {
        this.f_houses_street_id = f_houses_street_id;
    }
}
