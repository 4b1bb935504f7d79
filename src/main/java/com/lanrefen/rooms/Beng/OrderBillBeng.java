/*
 * Holder for one installment: six Strings stored exactly as set, with no parsing or checks.
 */
package com.lanrefen.rooms.Beng;

/**
 * 租客分期账单的一期。
 */
public class OrderBillBeng {
    /**
     * Kept as text, so any arithmetic on it needs parsing first, and no number format is enforced
     * here.
     */
    String money;
    String number;
    /**
     * A String with no fixed set of allowed values checked here.
     */
    String pay_status;
    String pay_time;
    String pk;
    String repaytime;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getRepaytime() {
        return repaytime;
    }

    public void setRepaytime(String repaytime) {
        this.repaytime = repaytime;
    }
}
