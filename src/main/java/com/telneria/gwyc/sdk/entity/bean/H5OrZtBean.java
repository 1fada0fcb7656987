/*
 * Holds four strings, linkUrl, style, title and type, each with a get/set pair. No field is
 * validated or derived, and all are null until their setters run. style and type are free text, so
 * this class does not fix their values.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class H5OrZtBean implements Serializable {
    private String linkUrl;
    private String style;
    private String title;
    private String type;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
