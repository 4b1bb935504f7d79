/*
 * Option for a pickerview list. getPickerViewText returns name, so the name is the label the
 * picker shows, and the id is kept alongside it.
 */
package com.lanrefen.rooms.Beng;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 装修选项（house_decorate）。
 */
public class DecoratenBeng implements IPickerViewData {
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
