/*
 * Holder for one record with two String fields and two int fields. The ints default to 0 when
 * never set, so a 0 cannot be told apart from a missing value.
 */
package com.lanrefen.rooms.Beng;

/**
 * 服务商账户明细的一条记录。
 */
public class MyAccountBeng {
    String paymoney;
    int createtime;
    String trantype;
    int banlance_type;

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public String getTrantype() {
        return trantype;
    }

    public void setTrantype(String trantype) {
        this.trantype = trantype;
    }

    public int getBanlance_type() {
        return banlance_type;
    }

    public void setBanlance_type(int banlance_type) {
        this.banlance_type = banlance_type;
    }
}
