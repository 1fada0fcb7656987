/*
 * Carries the descriptive fields of one item as plain values with matching getters and setters:
 * identifiers, a title, link and picture URLs, a jump type, extra data and flags. Every field is
 * stored exactly as given, and nothing is parsed or validated here.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class OnlineBean implements Serializable {
    private String code;
    /**
     * Kept as an opaque string; this class never parses or splits it.
     */
    private String extendData;
    private String id;
    private String jumpType;
    private String linkUrl;
    private String picUrl;
    /**
     * Primitive int, so a new instance reports 0 until setShowNav is called, unlike the String
     * fields, which start as null.
     */
    private int showNav;
    private String title;
    /**
     * A flag held as a String rather than a boolean, so its values are whatever text the caller
     * supplies.
     */
    private String userAuthCheckFlag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getShowNav() {
        return showNav;
    }

    public void setShowNav(int showNav) {
        this.showNav = showNav;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserAuthCheckFlag() {
        return userAuthCheckFlag;
    }

    public void setUserAuthCheckFlag(String userAuthCheckFlag) {
        this.userAuthCheckFlag = userAuthCheckFlag;
    }
}
