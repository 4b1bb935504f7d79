/*
 * Holds an id, a child id and a display name as Strings, and exposes the name to the bigkoo
 * pickerview through IPickerViewData.
 */
package com.lanrefen.rooms.Beng;

import com.bigkoo.pickerview.model.IPickerViewData;

public class CtiyBankBeng implements IPickerViewData{
    String Id;
    String ChildId;
    String CtiyName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getChildId() {
        return ChildId;
    }

    public void setChildId(String childId) {
        ChildId = childId;
    }

    public String getCtiyName() {
        return CtiyName;
    }

    public void setCtiyName(String ctiyName) {
        CtiyName = ctiyName;
    }

    /**
     * The picker shows CtiyName only; Id and ChildId never reach the displayed text.
     */
    @Override
    public String getPickerViewText() {
        return CtiyName;
    }
}
