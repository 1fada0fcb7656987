/*
 * A reply wrapper with an int status, zero until set, and the appUrl string, both with plain
 * getters and setters.
 */
package com.telneria.xxf.app.upload.entry;

public class UpSuccesssData extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private int status;
    private String appUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
