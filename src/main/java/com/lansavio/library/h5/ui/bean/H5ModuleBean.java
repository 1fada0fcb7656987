package com.lansavio.library.h5.ui.bean;

import com.lansavio.base.base.BaseH5ModuleBean;

/**
 * A wallet H5 page to open: its address and title.
 */
public class H5ModuleBean extends BaseH5ModuleBean {

    private String h5url;
    private String title;
    /** Constants.WebType: a plain page, or one that the page's native calls drive. */
    private String jumpType;
    private boolean showTitleBar;

    /** The wallet's own bean for a page the base library asks to open (null when it is none). */
    public static H5ModuleBean convert(BaseH5ModuleBean bean) {
        return bean instanceof H5ModuleBean ? (H5ModuleBean) bean : null;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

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
