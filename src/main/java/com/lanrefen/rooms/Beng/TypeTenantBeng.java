/*
 * Holds fourteen String values, each behind a getter and setter that store and return it
 * unchanged, with no validation or conversion. The fields are package-private, so same-package
 * code can read or write them directly instead of going through the accessors.
 */
package com.lanrefen.rooms.Beng;

public class TypeTenantBeng {
        String f_houses_community_name;
        /**
         * collect_type is a String, so any test of its value needs equals rather than ==. It reads
         * as null until setCollect_type is called.
         */
        String collect_type;
        String f_rent_amount;
        String area;
        String f_houses_msg_area;
        String f_houses_msg_family_s;
        String f_houses_msg_family_t;
        /**
         * f_rent_mode is stored as text, like the amount and area fields. Numeric use requires
         * parsing, and Integer.parseInt throws NumberFormatException for null or for text such as
         * "2.5".
         */
        String f_rent_mode;
        String name;
        /**
         * f_rent_pic and pic are kept apart, and neither setter fills in the other. A caller
         * reading one may get null while the other is set.
         */
        String f_rent_pic;
        String pic;
        /**
         * collect_house_id and f_rent_id are separate fields with no link kept between them.
         * Changing one through its setter never updates the other.
         */
        String collect_house_id;
        String f_rent_id;
        String u_id;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public String getF_rent_id() {
            return f_rent_id;
        }

        public void setF_rent_id(String f_rent_id) {
            this.f_rent_id = f_rent_id;
        }

        public String getCollect_house_id() {
            return collect_house_id;
        }

        public void setCollect_house_id(String collect_house_id) {
            this.collect_house_id = collect_house_id;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getF_houses_msg_area() {
        return f_houses_msg_area;
    }

    public void setF_houses_msg_area(String f_houses_msg_area) {
        this.f_houses_msg_area = f_houses_msg_area;
    }

    public String getF_houses_msg_family_s() {
        return f_houses_msg_family_s;
    }

    public void setF_houses_msg_family_s(String f_houses_msg_family_s) {
        this.f_houses_msg_family_s = f_houses_msg_family_s;
    }

    public String getF_houses_msg_family_t() {
        return f_houses_msg_family_t;
    }

    public void setF_houses_msg_family_t(String f_houses_msg_family_t) {
        this.f_houses_msg_family_t = f_houses_msg_family_t;
    }

    public String getF_rent_mode() {
        return f_rent_mode;
    }

    public void setF_rent_mode(String f_rent_mode) {
        this.f_rent_mode = f_rent_mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getF_rent_pic() {
        return f_rent_pic;
    }

    public void setF_rent_pic(String f_rent_pic) {
        this.f_rent_pic = f_rent_pic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
