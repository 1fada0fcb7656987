package com.telneria.xinyoulib.common.bean;

/** One request path whose body and answer are desensitized, when enabled. */
public class DesensitizeInfo {

    private String url;
    private boolean enable;

    public String getUrl() {
        return url;
    }

    public boolean isEnable() {
        return enable;
    }
}
