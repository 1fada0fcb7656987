/*
 * Carries one url string with a get/set pair; the value is stored unchecked.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class NewWebViewBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
