/*
 * Serializable holder of one house, so it can be put into an Intent or Bundle extra.
 */
package com.lanrefen.rooms.Beng;

import java.io.Serializable;
import java.util.List;

/**
 * “我的房源”里的一套房。
 */
public class MyHouseBeng implements Serializable {
    String name;
    String fail;
    String spec;
    String id;
    /**
     * Serialized with the object only if the assigned list is itself Serializable, as ArrayList
     * is; getImageList returns the stored list, not a copy.
     */
    List<String> imageList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
