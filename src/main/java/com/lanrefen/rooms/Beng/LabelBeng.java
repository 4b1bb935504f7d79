/*
 * Serializable holder of three Strings, so a label or a list of labels can go into an Intent or
 * Bundle extra.
 */
package com.lanrefen.rooms.Beng;

import java.io.Serializable;

/**
 * 房源设备标签：名称、图标和 id。
 */
public class LabelBeng implements Serializable {
    String name;
    String imageURL;
    String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
