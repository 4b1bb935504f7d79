/*
 * Plain holder of an id, a name and a child list of CtiyListBeng entries. Every field is null
 * until it is set, so the list can be null.
 */
package com.lanrefen.rooms.Beng;

import java.util.List;

/**
 * 省份或区县：二级选择的第一级，下面挂着它的城市或街道。
 */
public class CtiyBeng {
    String id;
    String name;
    List<CtiyListBeng> ctiylist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CtiyListBeng> getCtiylist() {
        return ctiylist;
    }

    public void setCtiylist(List<CtiyListBeng> ctiylist) {
        this.ctiylist = ctiylist;
    }
}
