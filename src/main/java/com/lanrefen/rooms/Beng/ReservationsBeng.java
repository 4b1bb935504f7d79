/*
 * Holds seven String values and one int behind getter and setter pairs that store and return them
 * unchanged.
 */
package com.lanrefen.rooms.Beng;

public class ReservationsBeng {
	String yy_id;
	String housename;
	String starttime;
	String state;

	/**
	 * Fields are declared between the methods here. Java resolves fields across the whole class
	 * body, so this getter can read type even though its declaration comes later.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	String type;
	public String getYy_id() {
		return yy_id;
	}

	public void setYy_id(String yy_id) {
		this.yy_id = yy_id;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	String imageurl;

	public int getEvaluateType() {
		return evaluateType;
	}

	public void setEvaluateType(int evaluateType) {
		this.evaluateType = evaluateType;
	}

	/**
	 * As an int, evaluateType reads back 0 until its setter is called.
	 */
	int evaluateType;
	public String getHousename() {
		return housename;
	}

	public void setHousename(String housename) {
		this.housename = housename;
	}

	String openHome;


	public String getOpenHome() {
		return openHome;
	}

	public void setOpenHome(String openHome) {
		this.openHome = openHome;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
