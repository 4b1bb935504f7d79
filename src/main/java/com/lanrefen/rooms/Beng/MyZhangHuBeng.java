/*
 * Holds six String values, each set and read through a getter and setter that store and return it
 * unchanged. The fields are package-private, so same-package code can also reach them directly. No
 * value is parsed or checked, so paymoney, amount and createtime stay as text and read as null
 * until set.
 */
package com.lanrefen.rooms.Beng;

public class MyZhangHuBeng {
    String id;
    String paymoney;
    String createtime;
    String trantype;
    String banlance_type;
    String amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTrantype() {
        return trantype;
    }

    public void setTrantype(String trantype) {
        this.trantype = trantype;
    }

    public String getBanlance_type() {
        return banlance_type;
    }

    public void setBanlance_type(String banlance_type) {
        this.banlance_type = banlance_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
