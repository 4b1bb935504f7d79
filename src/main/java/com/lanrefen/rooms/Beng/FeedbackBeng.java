/*
 * One holder shared by several kinds of record. Each use fills its own subset of the fields, and
 * the fields it leaves unset stay null. Setters store values without checks or conversion.
 */
package com.lanrefen.rooms.Beng;

import android.net.Uri;

/**
 * 意见反馈：反馈列表的一行、反馈类型选项，或一张选中的图片。
 */
public class FeedbackBeng {
    String imageUrl;
    String type;
    String typeid;
    String su_id;
    String su_con;
    String su_date;
    String su_redate;
    String type_name;
    String su_tip;
    /**
     * android.net.Uri is Parcelable, but this class implements neither Serializable nor
     * Parcelable, so the object as a whole cannot go into an Intent extra.
     */
    Uri uri;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getSu_id() {
        return su_id;
    }

    public void setSu_id(String su_id) {
        this.su_id = su_id;
    }

    public String getSu_con() {
        return su_con;
    }

    public void setSu_con(String su_con) {
        this.su_con = su_con;
    }

    public String getSu_date() {
        return su_date;
    }

    public void setSu_date(String su_date) {
        this.su_date = su_date;
    }

    public String getSu_redate() {
        return su_redate;
    }

    public void setSu_redate(String su_redate) {
        this.su_redate = su_redate;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSu_tip() {
        return su_tip;
    }

    public void setSu_tip(String su_tip) {
        this.su_tip = su_tip;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
