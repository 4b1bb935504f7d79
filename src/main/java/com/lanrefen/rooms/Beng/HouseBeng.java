/*
 * Holds flat groups of String fields and supplies text to the bigkoo pickerview through
 * IPickerViewData. The groups are ac_ values, formservice_ values, and pid and name pairs for
 * type, time, decorate and direction, plus room values and two int positions. Each setter stores
 * its argument and each getter returns it, and nothing ties one group to another.
 */
package com.lanrefen.rooms.Beng;

import com.bigkoo.pickerview.model.IPickerViewData;

public class HouseBeng implements IPickerViewData {

    String name;
    /**
     * position and position1 are separate ints that both read as 0 until set, so an unset value
     * and an explicit 0 look the same.
     */
    int  position;
    /**
     * floor, room, office and wei are Strings, so values entered as text are not checked as
     * numbers.
     */
    String floor;
    String room;
    String office;
    String wei;
    /**
     * These ac_ fields are four of the ten held by GGBeng, and nothing in these classes copies
     * values between the two.
     */
    String ac_id;
    String ac_text;
    String ac_name;
    String ac_pic;
    String formservice_id;
    String formservice_text;
    String formservice_name;
    String formservice_pic;
    String hardware_ad_name;
    /**
     * Each pid field sits beside a name field, and nothing checks that a pid and its name match.
     */
    String typepid;
    String typename;
    String timepid;
    String timename;
    String decoratepid;
    String decoratename;
    String directionpid;
    String directionname;

    /**
     * Reads position1 only; getPosition and setPosition work on the other field.
     */
    public int getPosition1() {
        return position1;
    }

    public void setPosition1(int position1) {
        this.position1 = position1;
    }

    int position1;

    public String getDirectionname() {
        return directionname;
    }

    public void setDirectionname(String directionname) {
        this.directionname = directionname;
    }

    public String getDirectionpid() {
        return directionpid;
    }

    public void setDirectionpid(String directionpid) {
        this.directionpid = directionpid;
    }

    public String getDecoratename() {
        return decoratename;
    }

    public void setDecoratename(String decoratename) {
        this.decoratename = decoratename;
    }

    public String getDecoratepid() {
        return decoratepid;
    }

    public void setDecoratepid(String decoratepid) {
        this.decoratepid = decoratepid;
    }

    public String getTimename() {
        return timename;
    }

    public void setTimename(String timename) {
        this.timename = timename;
    }

    public String getTimepid() {
        return timepid;
    }

    public void setTimepid(String timepid) {
        this.timepid = timepid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypepid() {
        return typepid;
    }

    public void setTypepid(String typepid) {
        this.typepid = typepid;
    }

    public String getHardware_ad_name() {
        return hardware_ad_name;
    }

    public void setHardware_ad_name(String hardware_ad_name) {
        this.hardware_ad_name = hardware_ad_name;
    }

    public String getFormservice_id() {
        return formservice_id;
    }

    public void setFormservice_id(String formservice_id) {
        this.formservice_id = formservice_id;
    }

    public String getFormservice_text() {
        return formservice_text;
    }

    public void setFormservice_text(String formservice_text) {
        this.formservice_text = formservice_text;
    }

    public String getFormservice_name() {
        return formservice_name;
    }

    public void setFormservice_name(String formservice_name) {
        this.formservice_name = formservice_name;
    }

    public String getFormservice_pic() {
        return formservice_pic;
    }

    public void setFormservice_pic(String formservice_pic) {
        this.formservice_pic = formservice_pic;
    }

    public String getAc_pic() {
        return ac_pic;
    }

    public void setAc_pic(String ac_pic) {
        this.ac_pic = ac_pic;
    }

    public String getAc_name() {
        return ac_name;
    }

    public void setAc_name(String ac_name) {
        this.ac_name = ac_name;
    }

    public String getAc_text() {
        return ac_text;
    }

    public void setAc_text(String ac_text) {
        this.ac_text = ac_text;
    }

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getWei() {
        return wei;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }




    /**
     * The picker text is floor, not name or any of the pid and name fields, so an instance whose
     * floor was never set gives the picker null even when name is filled.
     */
    @Override
    public String getPickerViewText() {
        return floor;
    }
}
