/*
 * Holds a single link URL string, which is null until setLinkUrl is called.
 */
package com.telneria.gwyc.sdk.entity;

public class XfhBean {

    private String linkUrl;

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
