/*
 * Holds eight String values, each behind a getter and setter that store and return it unchanged,
 * with no parsing or checks.
 */
package com.lanrefen.rooms.Beng;

public class RentsBeng {
    String Money;
    String state;
    String tvDate;
    String StagingNumber;
    String YiMoney;
    String YiMoneyState;
    String YingMoneyState;
    String YingMoney;

    public String getYingMoneyState() {
        return YingMoneyState;
    }

    /**
     * The parameter differs from the field only in the case of its first letter. Java names are
     * case-sensitive, so this plain assignment writes the field without needing this. If the
     * parameter were renamed to match the field exactly, the line would become a self-assignment
     * that leaves the field unchanged.
     */
    public void setYingMoneyState(String yingMoneyState) {
        YingMoneyState = yingMoneyState;
    }

    public String getYingMoney() {
        return YingMoney;
    }

    public void setYingMoney(String yingMoney) {
        YingMoney = yingMoney;
    }

    public String getYiMoneyState() {
        return YiMoneyState;
    }

    public void setYiMoneyState(String yiMoneyState) {
        YiMoneyState = yiMoneyState;
    }

    public String getYiMoney() {
        return YiMoney;
    }

    public void setYiMoney(String yiMoney) {
        YiMoney = yiMoney;
    }

    public String getStagingNumber() {
        return StagingNumber;
    }

    public void setStagingNumber(String stagingNumber) {
        StagingNumber = stagingNumber;
    }

    public String getTvDate() {
        return tvDate;
    }

    public void setTvDate(String tvDate) {
        this.tvDate = tvDate;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
