package com.telneria.xxf.main.entry;

public class CRMUnReadEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private String unreadNumberCrm;
    private int unReadCount;

    public CRMUnReadEvent() {
    }

    public CRMUnReadEvent(String unreadNumberCrm) {
        this.unreadNumberCrm = unreadNumberCrm;
    }

    public String getUnreadNumberCrm() {
        return unreadNumberCrm;
    }

    public void setUnreadNumberCrm(String unreadNumberCrm) {
        this.unreadNumberCrm = unreadNumberCrm;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
