package com.telneria.xxf.mainTab.mine.subCardcase.entry;

public class CardcaseEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private String p0;
    private String type;

    public CardcaseEvent() {
    }

    public CardcaseEvent(String p0) {
        this.p0 = p0;
    }

    public String getP0() {
        return p0;
    }

    public void setP0(String p0) {
        this.p0 = p0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
