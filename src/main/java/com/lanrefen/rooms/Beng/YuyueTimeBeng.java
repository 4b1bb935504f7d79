/*
 * Holds one appointment time-slot option as an id and a name; the picker wheel lists the name
 * returned by getPickerViewText, and the chosen slot's id is read back with getId.
 */
package com.lanrefen.rooms.Beng;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 预约时间段选项（kf_id / kf_name）。
 */
public class YuyueTimeBeng implements IPickerViewData {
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

    @Override
    public String getPickerViewText() {
        return name;
    }
}
