/*
 * Serializable carrier for the parameters of one payment request: amounts, URLs, channel and type
 * strings, a selection flag, and optional method, token and card amounts. Values come in through
 * the eleven-argument constructor or the setters and are read back through getters, and toString
 * renders the current field values as JSON with Gson.
 */
package com.obrenex.slSdk.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class SlPaymentInfoModel implements Serializable {

    private String body;
    private String baseUrl;
    /**
     * Amounts here and in giftCardAmount and shareCardAmount are Strings, and nothing in this
     * class parses or checks them.
     */
    private String amount;
    private String trackType;
    private String channelNo;
    private String notifyUrl;
    private String serviceLine;
    private String type;
    private String uniqueMark;
    private String channelType;
    /**
     * Because this is a boxed Boolean, the flag has three states: null when never set (as after
     * the no-argument constructor), true or false. Unboxing getSelected() into a boolean throws
     * NullPointerException when it is null.
     */
    private Boolean isSelected;
    /**
     * giftCardAmount  礼品卡金额
     * shareCardAmount   共享卡金额
     * requestUrl   接口地址
     */

    private String method;
    private String token;
    private String giftCardAmount;
    private String shareCardAmount;
    private String requestUrl;

    /**
     * Leaves every field null, so callers set only the values they need.
     */
    public SlPaymentInfoModel() {
    }

    /**
     * Sets eleven fields; method, token, giftCardAmount, shareCardAmount and requestUrl are not
     * parameters and stay null until their setters are called.
     */
    public SlPaymentInfoModel(String body, String baseUrl, String amount, String trackType, String channelNo, String notifyUrl, String serviceLine, String type, String uniqueMark, String channelType, Boolean isSelected) {
        this.body = body;
        this.baseUrl = baseUrl;
        this.amount = amount;
        this.trackType = trackType;
        this.channelNo = channelNo;
        this.notifyUrl = notifyUrl;
        this.serviceLine = serviceLine;
        this.type = type;
        this.uniqueMark = uniqueMark;
        this.channelType = channelType;
        this.isSelected = isSelected;
    }

    public String getAmount() {
        return amount;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBody() {
        return body;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getGiftCardAmount() {
        return giftCardAmount;
    }

    public String getMethod() {
        return method;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * The getter and setter drop the is prefix of the field, but Gson in toString uses the field
     * name, so the JSON key is isSelected.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public String getServiceLine() {
        return serviceLine;
    }

    public String getShareCardAmount() {
        return shareCardAmount;
    }

    public String getToken() {
        return token;
    }

    public String getTrackType() {
        return trackType;
    }

    public String getType() {
        return type;
    }

    public String getUniqueMark() {
        return uniqueMark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setServiceLine(String serviceLine) {
        this.serviceLine = serviceLine;
    }

    public void setShareCardAmount(String shareCardAmount) {
        this.shareCardAmount = shareCardAmount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueMark(String uniqueMark) {
        this.uniqueMark = uniqueMark;
    }

    @Override
    public String toString() {
        // Each call builds a fresh Gson. With default settings null fields are left out, so an
        // object with only amount set to "10.00" prints as {"amount":"10.00"}, and every non-null
        // field appears in the output.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
