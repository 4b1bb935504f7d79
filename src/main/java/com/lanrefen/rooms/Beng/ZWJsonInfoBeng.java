/*
 * Mutable value holder whose fields are all private, each reached through one public getter and
 * one public setter that only read or assign it, with no checks, conversion or derived values. The
 * fields fall into groups by prefix (grid, record, account, message, hobby, recommend, investment,
 * evaluate), beside type, c_id and u_id, so one instance can carry whichever group a caller fills
 * in. Fields never set keep Java defaults: null for every String and for hobbyMessage, false for
 * recommendChoice and 0 for investmentExpiryIntTime. Amounts, rates and times are held as Strings
 * exactly as given, so any parsing or formatting happens in the code that reads them.
 */
package com.lanrefen.rooms.Beng;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and instances are filled
 * through setters after creation.
 */
public class ZWJsonInfoBeng {

    /**
     * gridTitle and gridTime are read and written independently; nothing ties them to the other
     * groups or requires both to be set.
     */
    private String gridTitle;
    private String gridTime;
    /**
     * No set of allowed values is checked here; any String, including null or empty, is stored as
     * is.
     */
    private String type;
    /**
     * c_id and u_id are kept apart from accountId, messageId and the other prefixed ids; each
     * setter touches only its own field.
     */
    private String c_id;
    private String u_id;
    /**
     * The record fields come as title/content pairs for state, money, days and time, eight fields
     * in all; a title and its content are set separately, so one can be filled while the other
     * stays null.
     */
    private String recordStateTitle;
    private String recordStateContent;
    private String recordMoneyTitle;
    private String recordMoneyContent;
    private String recordDaysTitle;
    private String recordDaysContent;
    private String recordTimeTitle;
    private String recordTimeContent;
    /**
     * accountMoney and accountTime are Strings, so a value such as "12.50" keeps its text form and
     * is never compared or summed here.
     */
    private String accountId;
    private String accountType;
    private String accountMoney;
    private String accountTime;
    /**
     * messageImage and messageJumpUrl are stored without any check of their form; an empty String
     * and null are both accepted.
     */
    private String messageTitle;
    private String messageTime;
    private String messageImage;
    private String messageId;
    private String messageJumpUrl;
    /**
     * hobbyPic, hobbyMoney, hobbyTime and hobbyStr are plain Strings; hobbyMessage is the one
     * collection field in the class.
     */
    private String hobbyPic;
    private String hobbyMoney;
    private String hobbyTime;
    private String hobbyStr;
    /**
     * Holds whatever List reference the setter received, so the getter hands back that same list
     * object and changes made through either side are seen by both.
     */
    private List<String> hobbyMessage;
    /**
     * recommendId and recommendIds are two separate fields; storing one never updates the other.
     */
    private String recommendFid;
    private String recommendCollectId;
    private String recommendFootmarkTime;
    private String recommendFootmarkId;
    private String recommendId;
    /**
     * A single String rather than a List like hobbyMessage, so splitting it, if needed, falls to
     * the code that reads it.
     */
    private String recommendIds;
    private String recommendType;
    /**
     * The only boolean field; an instance on which setRecommendChoice is never called reports
     * false.
     */
    private boolean recommendChoice;
    private String recommendYearContent;
    private String recommendTitle;
    private String recommendTermContent;
    private String recommendCapitalContent;
    private String recommendSignRecom;
    private String recommendSignDiscount;
    /**
     * Investment times are Strings while investmentExpiryIntTime is an int, so the two expiry
     * fields can hold unrelated values; setting one leaves the other untouched.
     */
    private String investmentTime;
    private String investmentOrderTime;
    private String investmentCloseTime;
    /**
     * investmentID and investmentOrderNum are distinct Strings with separate accessors; setting
     * one leaves the other as it was.
     */
    private String investmentID;
    private String investmentExpiryTime;
    private String investmentSignDiscount;
    private String investmentType;
    private String investmentYearContent;
    private String investmentTitle;
    private String investmentOrderNum;
    private String investmentExpectedInterest;
    /**
     * Defaults to 0 when unset, which a reader cannot tell apart from an explicit 0 since there is
     * no separate flag.
     */
    private int investmentExpiryIntTime;
    /**
     * The evaluate fields pair an id with a name for the title and for the star; nothing here
     * keeps an id and its name in step.
     */
    private String evaluateTitleId;
    private String evaluateTitleName;
    private String evaluateStarId;
    private String evaluateStarName;


    /**
     * Like every getter here, returns the field as last set, or its default if never set; no
     * getter computes anything.
     */
    public String getC_id() {
        return c_id;
    }

    /**
     * Like every setter here, overwrites the field unconditionally; repeated calls keep only the
     * last value.
     */
    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getHobbyPic() {
        return hobbyPic;
    }

    public void setHobbyPic(String hobbyPic) {
        this.hobbyPic = hobbyPic;
    }

    public String getHobbyMoney() {
        return hobbyMoney;
    }

    public void setHobbyMoney(String hobbyMoney) {
        this.hobbyMoney = hobbyMoney;
    }

    public String getHobbyTime() {
        return hobbyTime;
    }

    public void setHobbyTime(String hobbyTime) {
        this.hobbyTime = hobbyTime;
    }

    public String getHobbyStr() {
        return hobbyStr;
    }

    public void setHobbyStr(String hobbyStr) {
        this.hobbyStr = hobbyStr;
    }

    /**
     * Returns the stored reference, which is null until setHobbyMessage runs.
     */
    public List<String> getHobbyMessage() {
        return hobbyMessage;
    }

    /**
     * Keeps the argument itself rather than a copy; passing null clears the field.
     */
    public void setHobbyMessage(List<String> hobbyMessage) {
        this.hobbyMessage = hobbyMessage;
    }

    public String getRecommendFid() {
        return recommendFid;
    }

    public void setRecommendFid(String recommendFid) {
        this.recommendFid = recommendFid;
    }

    public String getRecommendCollectId() {
        return recommendCollectId;
    }

    public void setRecommendCollectId(String recommendCollectId) {
        this.recommendCollectId = recommendCollectId;
    }

    public String getRecommendFootmarkTime() {
        return recommendFootmarkTime;
    }

    public void setRecommendFootmarkTime(String recommendFootmarkTime) {
        this.recommendFootmarkTime = recommendFootmarkTime;
    }

    public String getRecommendFootmarkId() {
        return recommendFootmarkId;
    }

    public void setRecommendFootmarkId(String recommendFootmarkId) {
        this.recommendFootmarkId = recommendFootmarkId;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getRecommendIds() {
        return recommendIds;
    }

    public void setRecommendIds(String recommendIds) {
        this.recommendIds = recommendIds;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * Uses the is prefix that the JavaBeans convention gives boolean getters, unlike the get
     * prefix on every other accessor.
     */
    public boolean isRecommendChoice() {
        return recommendChoice;
    }

    public void setRecommendChoice(boolean recommendChoice) {
        this.recommendChoice = recommendChoice;
    }

    public String getRecommendYearContent() {
        return recommendYearContent;
    }

    public void setRecommendYearContent(String recommendYearContent) {
        this.recommendYearContent = recommendYearContent;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRecommendTermContent() {
        return recommendTermContent;
    }

    public void setRecommendTermContent(String recommendTermContent) {
        this.recommendTermContent = recommendTermContent;
    }

    public String getRecommendCapitalContent() {
        return recommendCapitalContent;
    }

    public void setRecommendCapitalContent(String recommendCapitalContent) {
        this.recommendCapitalContent = recommendCapitalContent;
    }

    public String getRecommendSignRecom() {
        return recommendSignRecom;
    }

    public void setRecommendSignRecom(String recommendSignRecom) {
        this.recommendSignRecom = recommendSignRecom;
    }

    public String getRecommendSignDiscount() {
        return recommendSignDiscount;
    }

    public void setRecommendSignDiscount(String recommendSignDiscount) {
        this.recommendSignDiscount = recommendSignDiscount;
    }

    public String getInvestmentTime() {
        return investmentTime;
    }

    public void setInvestmentTime(String investmentTime) {
        this.investmentTime = investmentTime;
    }

    public String getInvestmentOrderTime() {
        return investmentOrderTime;
    }

    public void setInvestmentOrderTime(String investmentOrderTime) {
        this.investmentOrderTime = investmentOrderTime;
    }

    public String getInvestmentCloseTime() {
        return investmentCloseTime;
    }

    public void setInvestmentCloseTime(String investmentCloseTime) {
        this.investmentCloseTime = investmentCloseTime;
    }

    public String getInvestmentID() {
        return investmentID;
    }

    public void setInvestmentID(String investmentID) {
        this.investmentID = investmentID;
    }

    public String getInvestmentOrderNum() {
        return investmentOrderNum;
    }

    public void setInvestmentOrderNum(String investmentOrderNum) {
        this.investmentOrderNum = investmentOrderNum;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    /**
     * Returns the int field directly, 0 when never set.
     */
    public int getInvestmentExpiryIntTime() {
        return investmentExpiryIntTime;
    }

    public void setInvestmentExpiryIntTime(int investmentExpiryIntTime) {
        this.investmentExpiryIntTime = investmentExpiryIntTime;
    }

    /**
     * The parameter name differs from the field, but the argument is assigned straight to
     * investmentType, the same field getInvestmentType returns.
     */
    public void setInvestmentType(String investmentStateType) {
        this.investmentType = investmentStateType;
    }

    public String getInvestmentYearContent() {
        return investmentYearContent;
    }

    public void setInvestmentYearContent(String investmentYearContent) {
        this.investmentYearContent = investmentYearContent;
    }

    public String getInvestmentTitle() {
        return investmentTitle;
    }

    public void setInvestmentTitle(String investmentTitle) {
        this.investmentTitle = investmentTitle;
    }

    public String getInvestmentExpectedInterest() {
        return investmentExpectedInterest;
    }

    public void setInvestmentExpectedInterest(String investmentExpectedInterest) {
        this.investmentExpectedInterest = investmentExpectedInterest;
    }

    public String getInvestmentExpiryTime() {
        return investmentExpiryTime;
    }

    public void setInvestmentExpiryTime(String investmentExpiryTime) {
        this.investmentExpiryTime = investmentExpiryTime;
    }

    public String getInvestmentSignDiscount() {
        return investmentSignDiscount;
    }

    public void setInvestmentSignDiscount(String investmentSignDiscount) {
        this.investmentSignDiscount = investmentSignDiscount;
    }

    public String getGridTitle() {
        return gridTitle;
    }

    public void setGridTitle(String gridTitle) {
        this.gridTitle = gridTitle;
    }

    public String getGridTime() {
        return gridTime;
    }

    public void setGridTime(String gridTime) {
        this.gridTime = gridTime;
    }

    public String getRecordStateTitle() {
        return recordStateTitle;
    }

    public void setRecordStateTitle(String recordStateTitle) {
        this.recordStateTitle = recordStateTitle;
    }

    public String getRecordStateContent() {
        return recordStateContent;
    }

    public void setRecordStateContent(String recordStateContent) {
        this.recordStateContent = recordStateContent;
    }

    public String getRecordMoneyTitle() {
        return recordMoneyTitle;
    }

    public void setRecordMoneyTitle(String recordMoneyTitle) {
        this.recordMoneyTitle = recordMoneyTitle;
    }

    public String getRecordMoneyContent() {
        return recordMoneyContent;
    }

    public void setRecordMoneyContent(String recordMoneyContent) {
        this.recordMoneyContent = recordMoneyContent;
    }

    public String getRecordDaysTitle() {
        return recordDaysTitle;
    }

    public void setRecordDaysTitle(String recordDaysTitle) {
        this.recordDaysTitle = recordDaysTitle;
    }

    public String getRecordDaysContent() {
        return recordDaysContent;
    }

    public void setRecordDaysContent(String recordDaysContent) {
        this.recordDaysContent = recordDaysContent;
    }

    public String getRecordTimeTitle() {
        return recordTimeTitle;
    }

    public void setRecordTimeTitle(String recordTimeTitle) {
        this.recordTimeTitle = recordTimeTitle;
    }

    public String getRecordTimeContent() {
        return recordTimeContent;
    }

    public void setRecordTimeContent(String recordTimeContent) {
        this.recordTimeContent = recordTimeContent;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getAccountTime() {
        return accountTime;
    }

    public void setAccountTime(String accountTime) {
        this.accountTime = accountTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageJumpUrl() {
        return messageJumpUrl;
    }

    public void setMessageJumpUrl(String messageJumpUrl) {
        this.messageJumpUrl = messageJumpUrl;
    }

    public String getEvaluateTitleId() {
        return evaluateTitleId;
    }

    public void setEvaluateTitleId(String evaluateTitleId) {
        this.evaluateTitleId = evaluateTitleId;
    }

    public String getEvaluateTitleName() {
        return evaluateTitleName;
    }

    public void setEvaluateTitleName(String evaluateTitleName) {
        this.evaluateTitleName = evaluateTitleName;
    }

    public String getEvaluateStarId() {
        return evaluateStarId;
    }

    public void setEvaluateStarId(String evaluateStarId) {
        this.evaluateStarId = evaluateStarId;
    }

    public String getEvaluateStarName() {
        return evaluateStarName;
    }

    public void setEvaluateStarName(String evaluateStarName) {
        this.evaluateStarName = evaluateStarName;
    }
}
