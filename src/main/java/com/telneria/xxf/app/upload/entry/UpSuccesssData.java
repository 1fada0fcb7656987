package com.telneria.xxf.app.upload.entry;

public class UpSuccesssData extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private String status;
    private String appUrl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
