/*
 * Serializable holder for a web page request: a title, a url, and int style and loadType codes,
 * with plain accessors and a toString listing all four.
 */
package com.obrenex.slwebview.model;

import java.io.Serializable;

/**
 * h5 sdk 数据实体类
 */

public class H5SDKDataBean implements Serializable {

    public String title;
    public String url;
    /**
     * Both int codes default to 0 when never set, and no range is enforced here.
     */
    public int style;
    public int loadType;

    public int getLoadType() {
        return loadType;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        // A null title or url prints as null inside the quotes, e.g. title='null'.
        return "H5SDKDataBean{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", style=" + style +
                ", loadType=" + loadType +
                '}';
    }
}
