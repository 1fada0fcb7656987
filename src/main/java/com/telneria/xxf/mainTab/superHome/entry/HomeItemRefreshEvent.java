package com.telneria.xxf.mainTab.superHome.entry;

/** Posted with the code of a home card whose data changed. */
public class HomeItemRefreshEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private String type;

    public HomeItemRefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
