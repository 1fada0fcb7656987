/*
 * A plain carrier, filled field by field through setters and read through its public fields, which
 * a serialiser such as fastjson can read directly. Strings left unset stay null and the two ints
 * stay 0.
 */
package com.telneria.xshop.model.request;

/** What a share code stands for: the goods, its link and who shares it (as JSON for the share code). */
public class ClipbordShareDataBean {
    public String appName;
    public String baseUrl;
    public String channelId;
    public String skuId;
    public int serverLine;
    public String imageUrl;
    public String price;
    public String title;
    public String jumpUrl;
    public String clientIdSign;
    public int ticket;
    public String userName;

    /**
     * Setters only assign; no value is checked, trimmed or defaulted here.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setServerLine(int serverLine) {
        this.serverLine = serverLine;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setClientIdSign(String clientIdSign) {
        this.clientIdSign = clientIdSign;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
