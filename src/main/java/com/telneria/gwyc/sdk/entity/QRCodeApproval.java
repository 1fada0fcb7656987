/*
 * Holds five values: client code, name, page URL, a navigation color string and an int flag
 * isOstNavigation.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class QRCodeApproval implements Serializable {
    private String clientCode;
    /**
     * An int rather than a boolean; it reads 0 until set, and this class gives no meaning to any
     * value.
     */
    private int isOstNavigation;
    private String name;
    /**
     * The color is kept as a string with no parsing, so whatever format the caller uses is stored
     * as is.
     */
    private String ostNavigationColor;
    private String pageUrl;

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public int getIsOstNavigation() {
        return isOstNavigation;
    }

    public void setIsOstNavigation(int isOstNavigation) {
        this.isOstNavigation = isOstNavigation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOstNavigationColor() {
        return ostNavigationColor;
    }

    public void setOstNavigationColor(String ostNavigationColor) {
        this.ostNavigationColor = ostNavigationColor;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
