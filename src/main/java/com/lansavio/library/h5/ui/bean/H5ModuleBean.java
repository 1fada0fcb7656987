package com.lansavio.library.h5.ui.bean;

import com.lansavio.base.base.BaseH5ModuleBean;

/**
 * A wallet H5 page to open: its address and title.
 */
public class H5ModuleBean extends BaseH5ModuleBean {

    private String h5url;
    private String title;

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
