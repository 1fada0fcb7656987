package com.telneria.gwyc.sdk.ui.h5;

/** The shop page's answer to a pay or open request (JSON): the link to open and its title. */
public class H5SlSdkRespModel {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
