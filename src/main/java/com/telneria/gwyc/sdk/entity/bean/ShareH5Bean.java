/*
 * Holds a title and a URL as strings with getters and setters; the URL is stored as given, without
 * parsing or validation.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class ShareH5Bean implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
