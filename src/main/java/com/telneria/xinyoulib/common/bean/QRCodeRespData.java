package com.telneria.xinyoulib.common.bean;

/** A QR code that names the client it is for: the client, the page it opens and the page's navigation bar. */
public class QRCodeRespData {

    private String clientCode;
    private String pageUrl;
    private String ostNavigationColor;
    private int isOstNavigation;

    public String getClientCode() {
        return clientCode;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getOstNavigationColor() {
        return ostNavigationColor;
    }

    public int getIsOstNavigation() {
        return isOstNavigation;
    }
}
