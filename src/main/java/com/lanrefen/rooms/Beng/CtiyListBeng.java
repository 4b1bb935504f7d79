/*
 * Plain id and name pair, stored as given; both fields are null until set.
 */
package com.lanrefen.rooms.Beng;

/**
 * 二级选择的第二级：城市或街道。
 */
public class CtiyListBeng {
    String id;
    String name;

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
}
