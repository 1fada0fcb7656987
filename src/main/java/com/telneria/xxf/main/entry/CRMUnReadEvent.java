package com.telneria.xxf.main.entry;

/** Posted with the CRM's unread count when a push brings a new one. */
public class CRMUnReadEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private int unReadCount;

    public CRMUnReadEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
