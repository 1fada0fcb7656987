package com.telneria.xxf.mainTab.mine.subCardcase.entry;

/** Posted when a business card changes: 100 added, 101 edited, 102 deleted. */
public class CardcaseEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private int type;

    public CardcaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
