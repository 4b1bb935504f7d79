package com.lanrefen.rooms.Beng;

/**
 * 筛选项：附近距离、租金、排行、户型、房屋类型、配置，id 和名称。
 */
public class FujinBeng {
    /**
     * Plain id and name pair; unlike DecoratenBeng it has no picker text method.
     */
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
