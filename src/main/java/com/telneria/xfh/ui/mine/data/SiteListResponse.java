package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;
import java.util.List;

/** The server's SiteListResponse record as the pages read it. */
public class SiteListResponse implements Serializable {
    private List<SiteInfo> registerSiteList;

    public List<SiteInfo> getRegisterSiteList() {
        return registerSiteList;
    }

    public void setRegisterSiteList(List<SiteInfo> registerSiteList) {
        this.registerSiteList = registerSiteList;
    }
}
