/*
 * Holder of nine Strings describing one payment choice, stored exactly as set.
 */
package com.lanrefen.rooms.Beng;

/**
 * 分期或付款方式选项。
 */
public class PaymentBeng {
    /**
     * Amounts and counts are kept as given. The class never derives one from another, so a total
     * that disagrees with monthly and stages_times is stored unchanged.
     */
    String monthly;
    String price;
    String id;
    String stages_times;
    String stages_account;
    String accounts;
    String total;
    String security;
    /**
     * A plain String; it is not loaded or checked here.
     */
    String imageURL;

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStages_times() {
        return stages_times;
    }

    public void setStages_times(String stages_times) {
        this.stages_times = stages_times;
    }

    public String getStages_account() {
        return stages_account;
    }

    public void setStages_account(String stages_account) {
        this.stages_account = stages_account;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
