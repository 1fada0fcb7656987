package com.telneria.common.h5.model;

/** A page an H5 page asks the app to open in its own web view (parsed from the bridge's JSON). */
public class DataPlatformToCustomizeWebview {
    private String url;
    private String title;
    private int style;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }
}
