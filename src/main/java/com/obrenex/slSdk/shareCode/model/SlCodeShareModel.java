/*
 * Serializable holder for one shared item. It carries app and user names, channel and device ids,
 * the item's title, price, image, jump and base URLs, and numeric type, server line and validity
 * fields. It has no logic: every field starts null and is read and written only through its getter
 * and setter pairs.
 */
package com.obrenex.slSdk.shareCode.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields stops older serialized instances from being read back.
 */
public class SlCodeShareModel implements Serializable {
    private String appName;
    private String baseUrl;
    private String channelId;
    private String deviceId;
    private String imageUrl;
    private String jumpUrl;
    /**
     * Price is kept as text, so any parsing or formatting is up to whoever reads it.
     */
    private String price;
    /**
     * The numeric fields are boxed Integers, so an unset value reads back as null rather than 0,
     * and unboxing one that was never set throws NullPointerException.
     */
    private Integer serverLine;
    private String skuId;
    private String title;
    private Integer type;
    private String userName;
    /**
     * Default Java serialization matches fields by name, so renaming this field, spelling
     * included, breaks reading data written under the old name.
     */
    private Integer vaildTime;

    // Standard getters and setters
    public String getAppName() {
        return appName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPrice() {
        return price;
    }

    public Integer getServerLine() {
        return serverLine;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getVaildTime() {
        return vaildTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServerLine(Integer serverLine) {
        this.serverLine = serverLine;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVaildTime(Integer vaildTime) {
        this.vaildTime = vaildTime;
    }
}
