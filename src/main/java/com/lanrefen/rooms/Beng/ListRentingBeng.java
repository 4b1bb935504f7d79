/*
 * Holds one record's values as private fields. Each field is read and written only through its own
 * getter and setter, which store and return the value with no checks, parsing or copying. The
 * object keeps whatever the setters last gave it, and values leave it only through the getters.
 * Two fields are int and two are List<String>. Every other field is a String, so amounts and times
 * stay as text until some caller converts them.
 */
package com.lanrefen.rooms.Beng;

import java.util.List;

public class ListRentingBeng {
	private String f_order_id;
	private String f_order_goods_redbag;
	private String f_order_allmoney;
	/**
	 * The setter stores the caller's list reference itself rather than a copy. Later changes made
	 * through that reference, or through the list the getter returns, therefore show up here too.
	 * Until the setter is called, the getter returns null.
	 */
	private List<String> mListImage;

	public String getF_order_id() {
		return f_order_id;
	}

	public void setF_order_id(String f_order_id) {
		this.f_order_id = f_order_id;
	}

	public String getF_order_goods_redbag() {
		return f_order_goods_redbag;
	}

	public void setF_order_goods_redbag(String f_order_goods_redbag) {
		this.f_order_goods_redbag = f_order_goods_redbag;
	}

	public String getF_order_allmoney() {
		return f_order_allmoney;
	}

	public void setF_order_allmoney(String f_order_allmoney) {
		this.f_order_allmoney = f_order_allmoney;
	}

	public List<String> getmListImage() {
		return mListImage;
	}

	public void setmListImage(List<String> mListImage) {
		this.mListImage = mListImage;
	}

	/**
	 * An int field starts at 0 rather than null. A record whose setter was never called reads back
	 * 0 and cannot be told apart from one explicitly set to 0.
	 */
	private int f_order_goods_short_id;
	private String f_order_num;
	/**
	 * Also an int with the same default of 0, so compare it with == rather than equals.
	 */
	private int f_order_goods_short_status;
	private String f_order_effect;
	private String f_order_expire;
	private String f_houses_community_name;
	/**
	 * Kept as a String, so a caller needing arithmetic must parse it. For example,
	 * Integer.parseInt("1500") gives 1500, while a null value or text such as "12.5" throws
	 * NumberFormatException.
	 */
	private String f_rent_amount;
    private String f_rent_configuration;

	public int getF_order_goods_short_id() {
		return f_order_goods_short_id;
	}

	public void setF_order_goods_short_id(int f_order_goods_short_id) {
		this.f_order_goods_short_id = f_order_goods_short_id;
	}

	public String getF_order_num() {
		return f_order_num;
	}

	public void setF_order_num(String f_order_num) {
		this.f_order_num = f_order_num;
	}

	public int getF_order_goods_short_status() {
		return f_order_goods_short_status;
	}

	public void setF_order_goods_short_status(int f_order_goods_short_status) {
		this.f_order_goods_short_status = f_order_goods_short_status;
	}

	public String getF_order_effect() {
		return f_order_effect;
	}

	public void setF_order_effect(String f_order_effect) {
		this.f_order_effect = f_order_effect;
	}

	public String getF_order_expire() {
		return f_order_expire;
	}

	public void setF_order_expire(String f_order_expire) {
		this.f_order_expire = f_order_expire;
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

	public String getF_rent_configuration() {
		return f_rent_configuration;
	}

	public void setF_rent_configuration(String f_rent_configuration) {
		this.f_rent_configuration = f_rent_configuration;
	}

	private String area;
	private String f_houses_msg_area;
	private String f_houses_msg_family_s;
	private String f_houses_msg_family_t;
	private String name;
	private String pic;
	private String f_rent_pic;
	/**
	 * Like mListImage, this list is held by reference and stays null until setConfig is called.
	 * Nothing here guards against a null or empty list.
	 */
	private List<String> config;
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

	public List<String> getConfig() {
		return config;
	}

	public void setConfig(List<String> config) {
		this.config = config;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
