/*
 * Holds house listing values as Strings plus two lists, with one getter and setter per field and
 * no other logic. Several values are kept twice under different names, such as faceID beside
 * f_houses_msg_face, city beside f_houses_msg_city, and id beside f_houses_msg_id. Each name has
 * its own storage, so setting one leaves its counterpart unchanged. The class is Serializable, so
 * an instance can be written and read back whole through Java serialization.
 */
package com.lanrefen.rooms.Beng;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value and makes data serialized before the change fail
 * to deserialize.
 */
public class EditHouseBeng  implements Serializable{


    /**
     * All fields are package-private, so other classes in com.lanrefen.rooms.Beng can read and
     * write them directly without going through the setters.
     */
    String id;
    /**
     * faceID, layoutID and leaseID are separate from f_houses_msg_face, f_houses_msg_layout and
     * f_houses_msg_lease, so code that fills one set and reads the other gets null.
     */
    String faceID;
    /**
     * fitment and f_houses_msg_fitment are likewise two independent fields.
     */
    String fitment;
    String layoutID;
    String leaseID;

    public String getFaceID() {
        return faceID;
    }

    public void setFaceID(String faceID) {
        this.faceID = faceID;
    }

    public String getLayoutID() {
        return layoutID;
    }

    public void setLayoutID(String layoutID) {
        this.layoutID = layoutID;
    }

    public String getLeaseID() {
        return leaseID;
    }

    public void setLeaseID(String leaseID) {
        this.leaseID = leaseID;
    }

    public String getFitment() {
        return fitment;
    }

    public void setFitment(String fitment) {
        this.fitment = fitment;
    }

    public String getF_houses_msg_layout_id() {
        return f_houses_msg_layout_id;
    }

    public void setF_houses_msg_layout_id(String f_houses_msg_layout_id) {
        this.f_houses_msg_layout_id = f_houses_msg_layout_id;
    }

    /**
     * This layout id is a third layout value beside layoutID and f_houses_msg_layout, and no link
     * is kept between the three.
     */
    String f_houses_msg_layout_id;//户型的id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Serializing the object also serializes this list. That works only if the actual List object
     * and its elements are serializable, and a null list is written as null.
     */
    List<String> imageList;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    /**
     * username and userphone are separate from realname, so filling one does not fill the other.
     */
    String username;
    String userphone;//联系人 电话

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getF_houses_msg_detail() {
        return f_houses_msg_detail;
    }

    public void setF_houses_msg_detail(String f_houses_msg_detail) {
        this.f_houses_msg_detail = f_houses_msg_detail;
    }

    public List<LabelBeng> getF_houses_msg_labelling() {
        return f_houses_msg_labelling;
    }

    public void setF_houses_msg_labelling(List<LabelBeng> f_houses_msg_labelling) {
        this.f_houses_msg_labelling = f_houses_msg_labelling;
    }

    public String getF_houses_mse_floors_top() {
        return f_houses_mse_floors_top;
    }

    public void setF_houses_mse_floors_top(String f_houses_mse_floors_top) {
        this.f_houses_mse_floors_top = f_houses_mse_floors_top;
    }

    public String getF_houses_mse_floors_bootom() {
        return f_houses_mse_floors_bootom;
    }

    public void setF_houses_mse_floors_bootom(String f_houses_mse_floors_bootom) {
        this.f_houses_mse_floors_bootom = f_houses_mse_floors_bootom;
    }

    String f_houses_msg_detail;
    /**
     * Holds LabelBeng elements. Java serialization of this object needs LabelBeng to be
     * serializable as well; otherwise writing fails with NotSerializableException.
     */
    List<LabelBeng> f_houses_msg_labelling;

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

    public String getF_houses_msg_family_w() {
        return f_houses_msg_family_w;
    }

    public void setF_houses_msg_family_w(String f_houses_msg_family_w) {
        this.f_houses_msg_family_w = f_houses_msg_family_w;
    }

    /**
     * Both floor values are Strings and nothing compares them, so a top value below the bottom
     * value, or non-numeric text, is stored as given.
     */
    String f_houses_mse_floors_top;//楼层上
    String f_houses_mse_floors_bootom;//楼层下

    public String getF_houses_msg_face() {
        return f_houses_msg_face;
    }

    public void setF_houses_msg_face(String f_houses_msg_face) {
        this.f_houses_msg_face = f_houses_msg_face;
    }

    public String getF_houses_msg_layout() {
        return f_houses_msg_layout;
    }

    public void setF_houses_msg_layout(String f_houses_msg_layout) {
        this.f_houses_msg_layout = f_houses_msg_layout;
    }

    public String getF_houses_msg_lease() {
        return f_houses_msg_lease;
    }

    public void setF_houses_msg_lease(String f_houses_msg_lease) {
        this.f_houses_msg_lease = f_houses_msg_lease;
    }

    public String getF_houses_msg_money() {
        return f_houses_msg_money;
    }

    public void setF_houses_msg_money(String f_houses_msg_money) {
        this.f_houses_msg_money = f_houses_msg_money;
    }

    public String getF_houses_msg_fitment() {
        return f_houses_msg_fitment;
    }

    public void setF_houses_msg_fitment(String f_houses_msg_fitment) {
        this.f_houses_msg_fitment = f_houses_msg_fitment;
    }

    public String getF_houses_msg_area() {
        return f_houses_msg_area;
    }

    public void setF_houses_msg_area(String f_houses_msg_area) {
        this.f_houses_msg_area = f_houses_msg_area;
    }

    public String getF_houses_msg_door_number() {
        return f_houses_msg_door_number;
    }

    public void setF_houses_msg_door_number(String f_houses_msg_door_number) {
        this.f_houses_msg_door_number = f_houses_msg_door_number;
    }

    public String getF_houses_msg_describe() {
        return f_houses_msg_describe;
    }

    public void setF_houses_msg_describe(String f_houses_msg_describe) {
        this.f_houses_msg_describe = f_houses_msg_describe;
    }

    public String getF_houses_msg_time() {
        return f_houses_msg_time;
    }

    public void setF_houses_msg_time(String f_houses_msg_time) {
        this.f_houses_msg_time = f_houses_msg_time;
    }

    public String getF_houses_msg_service() {
        return f_houses_msg_service;
    }

    public void setF_houses_msg_service(String f_houses_msg_service) {
        this.f_houses_msg_service = f_houses_msg_service;
    }

    public String getF_houses_msg_user() {
        return f_houses_msg_user;
    }

    public void setF_houses_msg_user(String f_houses_msg_user) {
        this.f_houses_msg_user = f_houses_msg_user;
    }

    public String getF_houses_msg_operation() {
        return f_houses_msg_operation;
    }

    public void setF_houses_msg_operation(String f_houses_msg_operation) {
        this.f_houses_msg_operation = f_houses_msg_operation;
    }

    public String getF_houses_msg_address() {
        return f_houses_msg_address;
    }

    public void setF_houses_msg_address(String f_houses_msg_address) {
        this.f_houses_msg_address = f_houses_msg_address;
    }

    /**
     * The three family values are separate Strings with no count or format check.
     */
    String f_houses_msg_family_s;
    String f_houses_msg_family_t;
    String f_houses_msg_family_w;
    String f_houses_msg_face;
    String f_houses_msg_layout;
    String f_houses_msg_lease;
    /**
     * Money and area are Strings, so any arithmetic needs parsing first, and empty or non-numeric
     * text passes through unchanged.
     */
    String f_houses_msg_money;
    String f_houses_msg_fitment;
    String f_houses_msg_area;
    String f_houses_msg_door_number;
    String f_houses_msg_describe;
    String f_houses_msg_time;
    String f_houses_msg_service;
    String f_houses_msg_user;
    String f_houses_msg_operation;
    String f_houses_msg_address;

    public String getF_houses_msg_id() {
        return f_houses_msg_id;
    }

    public void setF_houses_msg_id(String f_houses_msg_id) {
        this.f_houses_msg_id = f_houses_msg_id;
    }

    public String getF_house_service_id() {
        return f_house_service_id;
    }

    public void setF_house_service_id(String f_house_service_id) {
        this.f_house_service_id = f_house_service_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Province, street and community each have an id field beside a name field here, and nothing
     * checks that an id matches its name.
     */
    String f_houses_msg_id;
    String f_house_service_id;
    String f_houses_msg_city;
    String province;
    String provinceid;
    String city;
    String area;
    String realname;
    String street_id;//街道
    String street_name;//街道
    String community_id;//小区
    String community_name;//小区

    public String getF_houses_msg_city() {
        return f_houses_msg_city;
    }

    public void setF_houses_msg_city(String f_houses_msg_city) {
        this.f_houses_msg_city = f_houses_msg_city;
    }

    public String getF_houses_msg_community() {
        return f_houses_msg_community;
    }

    public void setF_houses_msg_community(String f_houses_msg_community) {
        this.f_houses_msg_community = f_houses_msg_community;
    }

    /**
     * f_houses_msg_community is a third community value beside community_id and community_name,
     * and none of the setters update the others.
     */
    String f_houses_msg_community;

}
