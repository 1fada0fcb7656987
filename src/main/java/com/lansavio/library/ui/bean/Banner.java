/*
 * Holds one banner's id, title, link, image URL, bill source and enterprise info, all read-only.
 * No setters or constructor set these fields, so they otherwise stay at their defaults.
 */
package com.lansavio.library.ui.bean;

/** An advertisement on the wallet home. */
public class Banner {

    private long id;
    private String title;
    private String url;
    private String imageUrl;
    private String billSource;
    private String enterpriseInfo;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBillSource() {
        return billSource;
    }

    public String getEnterpriseInfo() {
        return enterpriseInfo;
    }
}
