/*
 * Holds eight String values behind plain getter and setter pairs, with no validation, conversion
 * or derived values. The fields are package-private, so code in the same package may read or write
 * them without the accessors.
 */
package com.lanrefen.rooms.Beng;

public class NearbyBeng {
    String type;
    /**
     * f_rent_id and f_rent_msg_id are separate fields. Nothing here links them, so setting one
     * leaves the other unchanged.
     */
    String f_rent_id;
    /**
     * Stored as text, so a caller that needs a number must parse it. Parsing throws
     * NumberFormatException on null or non-numeric text.
     */
    String f_rent_amount;
    String f_rent_msg_id;
    String f_houses_msg_family_s;

    String f_houses_community_name;
    String pic;
    String u_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getF_rent_id() {
        return f_rent_id;
    }

    public void setF_rent_id(String f_rent_id) {
        this.f_rent_id = f_rent_id;
    }

    public String getF_rent_msg_id() {
        return f_rent_msg_id;
    }

    public void setF_rent_msg_id(String f_rent_msg_id) {
        this.f_rent_msg_id = f_rent_msg_id;
    }

    public String getF_houses_community_name() {
        return f_houses_community_name;
    }

    public void setF_houses_community_name(String f_houses_community_name) {
        this.f_houses_community_name = f_houses_community_name;
    }

    public String getF_rent_amount() {
        return f_rent_amount;
    }

    public void setF_rent_amount(String f_rent_amount) {
        this.f_rent_amount = f_rent_amount;
    }

    public String getF_houses_msg_family_s() {
        return f_houses_msg_family_s;
    }

    public void setF_houses_msg_family_s(String f_houses_msg_family_s) {
        this.f_houses_msg_family_s = f_houses_msg_family_s;
    }


    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }
}
