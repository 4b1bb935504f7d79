/*
 * Plain mutable holder for one order-like record of fourteen fields, mostly strings plus two ints.
 * Each field has a getter and setter that just read or write it, with no checks, parsing or
 * conversion. Values are set and read by other code.
 */
package com.lanrefen.rooms.entity;

public class WYRJSONInfo {
    /**
     * The string fields stay null until set. Values such as money, size and times are kept as raw
     * text, not parsed.
     */
    private String orderImage;
    private String orderDistrict;
    private String orderName;
    private String orderHouse;
    private String orderSize;
    private String orderDirection;
    private String orderMoney;
    private String orderTime;
    private String orderLinkman;
    /**
     * The two int fields default to 0 when never set, so an unset value looks the same as an
     * explicit zero.
     */
    private int orderNumber;
    private int orderOddNumber;
    private String orderState;
    private String orderSponsorTime;
    private String orderVisitTime;

    public String getOrderImage() {
        return orderImage;
    }

    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
    }

    public String getOrderDistrict() {
        return orderDistrict;
    }

    public void setOrderDistrict(String orderDistrict) {
        this.orderDistrict = orderDistrict;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderHouse() {
        return orderHouse;
    }

    public void setOrderHouse(String orderHouse) {
        this.orderHouse = orderHouse;
    }

    public String getOrderSize() {
        return orderSize;
    }

    public void setOrderSize(String orderSize) {
        this.orderSize = orderSize;
    }

    public String getOrderDirection() {
        return orderDirection;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderLinkman() {
        return orderLinkman;
    }

    public void setOrderLinkman(String orderLinkman) {
        this.orderLinkman = orderLinkman;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderOddNumber() {
        return orderOddNumber;
    }

    public void setOrderOddNumber(int orderOddNumber) {
        this.orderOddNumber = orderOddNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderSponsorTime() {
        return orderSponsorTime;
    }

    public void setOrderSponsorTime(String orderSponsorTime) {
        this.orderSponsorTime = orderSponsorTime;
    }

    public String getOrderVisitTime() {
        return orderVisitTime;
    }

    public void setOrderVisitTime(String orderVisitTime) {
        this.orderVisitTime = orderVisitTime;
    }
}
