package com.telneria.xxf.mainTab.bookpick.entry;

public class BookPickEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private int p0;
    private String type;

    public BookPickEvent() {
    }

    public BookPickEvent(int p0) {
        this.p0 = p0;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
