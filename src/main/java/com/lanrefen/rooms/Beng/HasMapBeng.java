/*
 * Wraps the map in one Serializable object; HashMap and its Integer and String entries are
 * Serializable too.
 */
package com.lanrefen.rooms.Beng;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 原图位置 → 图片地址，放进 Bundle 传给图片页。
 */
public class HasMapBeng implements Serializable {
    HashMap<Integer, String> map;

    public HashMap<Integer, String> getMap() {
        return map;
    }

    public void setMap(HashMap<Integer, String> map) {
        this.map = map;
    }
}
